package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A bar in one colour that fades in and out: the visibility animator redraws it on every frame.
 * Starts opaque black and visible, like its ShapeView.
 */
public abstract class AnimatedDrawable extends Drawable {
    public int color = Color.BLACK;
    public boolean visible = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final VisibilityAnimator visibilityAnimator;
    private int alpha = 255;

    protected AnimatedDrawable(int kind) {
        this.paint.setColor(this.color);
        this.visibilityAnimator = new VisibilityAnimator(new DrawableInvalidateLambda(this, kind));
    }

    /** Draws the bar over the bounds; the paint already carries colour and alpha. */
    protected abstract void drawShape(Canvas canvas, Rect bounds, Paint paint);

    @Override
    public final void draw(Canvas canvas) {
        this.paint.setColor(this.color);
        this.paint.setAlpha(Math.round(Color.alpha(this.color) * (this.alpha / 255f) * this.visibilityAnimator.fraction));
        drawShape(canvas, getBounds(), this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
