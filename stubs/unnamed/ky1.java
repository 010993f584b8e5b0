// Stand-in for material's ShapePath.PathArcOperation: an arc's oval and angles.
package unnamed;

import android.graphics.RectF;

public final class ky1 {
    public static final RectF h = new RectF();
    /** left, top, right, bottom, startAngle, sweepAngle. */
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
}
