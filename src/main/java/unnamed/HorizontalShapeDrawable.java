/*
 * Draws a progress-style bar as a rounded rectangle that fills the given bounds, using the paint
 * its AnimatedDrawable base supplies.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A horizontal bar with round ends across its bounds.
 */
public final class HorizontalShapeDrawable extends AnimatedDrawable {
    public HorizontalShapeDrawable() {
        super(1);
    }

    @Override
    protected void drawShape(Canvas canvas, Rect bounds, Paint paint) {
        // Half the height makes both ends full semicircles; a 200x20 bounds gives radius 10.
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, paint);
    }
}
