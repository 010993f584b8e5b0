// Stand-in for material's ShapePath.ShadowCompatOperation.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ny1 {
    /** Draws this operation's shadow with the renderer, the elevation and the transform. */
    public abstract void a(Matrix transform, by1 shadowRenderer, int shadowElevation, Canvas canvas);
}
