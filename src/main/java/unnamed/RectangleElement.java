/*
 * Renders a rectangle element as a plain View whose background is a GradientDrawable. The drawable
 * is filled with fillColor, and its corners are rounded by cornerRadius converted from dp to
 * pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

// A filled, optionally rounded rectangle.
public final class RectangleElement extends ViewElement {
    public final int fillColor;
    public final Integer cornerRadius;

    public RectangleElement(String id, String adId, Size size, Position position, Visibility visibility, TriggerTime appearTrigger,
                            TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, List children, int fillColor,
                            Object cornerRadius) {
        super(ElementType.RECTANGLE, id, adId, size, position, visibility, appearTrigger, disappearTrigger, mandatory, onClick, children);
        this.fillColor = fillColor;
        // cornerRadius arrives untyped and must be an Integer or null; any other type fails this
        // cast.
        this.cornerRadius = (Integer) cornerRadius;
    }

    @Override
    public View createView(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        // No radius gives square corners.
        shape.setCornerRadius(cornerRadius != null ? dpToPx(context, cornerRadius) : 0);
        View rectangle = new View(context);
        rectangle.setBackground(shape);
        return rectangle;
    }
}
