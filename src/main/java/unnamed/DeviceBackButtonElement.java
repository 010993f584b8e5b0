/*
 * Gives the back-button element a plain empty View and passes its triggers, mandatory flag and
 * click info to ViewElement in the same way as drawn elements.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

/**
 * The device's back button: nothing is drawn; while it has appeared, a back press on the ad runs its
 * onClick (BaseNativeAdView.onBackPressed).
 */
public final class DeviceBackButtonElement extends ViewElement {

    public DeviceBackButtonElement(String adId, Size size, Position position, Visibility visibility, String id,
                                   TriggerTime appearTrigger, TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick) {
        // A missing size becomes Size(0, 0), so the super constructor always gets a non-null size.
        super(ElementType.DEVICE_BACK_BUTTON, id, adId, size != null ? size : new Size(0, 0), position, visibility, appearTrigger,
                disappearTrigger, mandatory, onClick, null);
    }

    @Override
    public View createView(Context context) {
        return new View(context);
    }

    @Override
    public void layout(Context context, androidx.constraintlayout.widget.ConstraintSet constraintSet) {
        // In ConstraintSet the value 0 is MATCH_CONSTRAINT, so width and height follow the view's
        // constraints rather than the size field.
        constraintSet.constrainWidth(view.getId(), 0);
        constraintSet.constrainHeight(view.getId(), 0);
    }
}
