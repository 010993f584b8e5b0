// Stand-in for a library icon drawable that a posted task invalidates.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class IconDrawable extends Drawable {
}
