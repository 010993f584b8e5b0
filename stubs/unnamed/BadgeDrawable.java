// Stand-in for Material's BadgeDrawable, invalidated by a posted task.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BadgeDrawable extends Drawable {
}
