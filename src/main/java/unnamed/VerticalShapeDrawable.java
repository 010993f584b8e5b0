/*
 * Draws a vertical pill: a rounded rectangle filling the bounds, with a corner radius of half the
 * width so the top and bottom ends curve fully.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A vertical bar with round ends across its bounds.
 */
public final class VerticalShapeDrawable extends AnimatedDrawable {
    public VerticalShapeDrawable() {
        super(0);
    }

    @Override
    protected void drawShape(Canvas canvas, Rect bounds, Paint paint) {
        // For example, bounds 12 px wide give radius 6; if the bar is at least as tall as it is
        // wide, each end becomes a half-circle.
        float radius = bounds.width() / 2f;
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, paint);
    }
}
