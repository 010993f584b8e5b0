/*
 * View whose background is either a vertical or a horizontal shape drawable, chosen by the
 * horizontal flag. setHorizontal swaps in a fresh drawable type and then reapplies style, so the
 * new drawable takes on the current color and visibility. applyStyle pushes color and visible into
 * whichever drawable is current and writes only values that differ. A color change invalidates the
 * drawable; on the vertical variant it also updates the paint. A visibility change starts the
 * drawable's visibility animator instead of toggling at once. Each public setter ends in
 * applyStyle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ShapeView extends View {
    public boolean horizontal;
    public ShapeType type = new VerticalShapeType();
    public int color = Color.BLACK;
    public boolean visible = true;

    public ShapeView(Context context) {
        super(context);
        // The constructor installs a vertical shape as the background, matching horizontal's
        // default of false.
        setType(new VerticalShapeType());
    }

    /**
     * Both the type and the background must change together, or the view would draw a drawable
     * that applyStyle no longer updates.
     */
    private final void setType(ShapeType value) {
        this.type = value;
        Drawable background;
        if (value instanceof VerticalShapeType) {
            background = ((VerticalShapeType) value).drawable;
        } else {
            if (!(value instanceof HorizontalShapeType)) {
                Branches.unreachable();
                return;
            }
            background = ((HorizontalShapeType) value).drawable;
        }
        setBackground(background);
    }

    public final void applyStyle() {
        ShapeType shapeType = this.type;
        if (!(shapeType instanceof VerticalShapeType)) {
            if (shapeType instanceof HorizontalShapeType) {
                HorizontalShapeDrawable drawable = ((HorizontalShapeType) shapeType).drawable;
                int value = this.color;
                if (!Integer.valueOf(drawable.color).equals(Integer.valueOf(value))) {
                    drawable.color = value;
                    drawable.invalidateSelf();
                }
                boolean value2 = this.visible;
                if (!Boolean.valueOf(drawable.visible).equals(Boolean.valueOf(value2))) {
                    drawable.visible = value2;
                    drawable.visibilityAnimator.animateTo(value2);
                    return;
                }
                return;
            }
            return;
        }
        VerticalShapeDrawable drawable2 = ((VerticalShapeType) shapeType).drawable;
        int value3 = this.color;
        if (!Integer.valueOf(drawable2.color).equals(Integer.valueOf(value3))) {
            drawable2.color = value3;
            drawable2.paint.setColor(value3);
            drawable2.invalidateSelf();
        }
        boolean value4 = this.visible;
        if (!Boolean.valueOf(drawable2.visible).equals(Boolean.valueOf(value4))) {
            drawable2.visible = value4;
            drawable2.visibilityAnimator.animateTo(value4);
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final boolean getHorizontal() {
        return this.horizontal;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setColor(int value) {
        this.color = value;
        applyStyle();
    }

    public final void setHorizontal(boolean value) {
        // An unchanged flag returns early, so the current drawable and any running animation are
        // kept.
        if (this.horizontal == value) {
            return;
        }
        this.horizontal = value;
        // A new type brings a new drawable, so applyStyle must follow to copy over the color and
        // visibility.
        setType(value ? new HorizontalShapeType() : new VerticalShapeType());
        applyStyle();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        applyStyle();
    }
}
