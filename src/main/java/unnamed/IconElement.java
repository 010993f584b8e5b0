/*
 * Builds an ImageView for a named SDK icon, tinted, on an oval background with optional dp
 * padding. When a toggled icon is given, onCreate subscribes to the ad host's mute-toggle signal.
 * Each toggle for this element's own ad posts a flip to the main thread. The flip swaps the shown
 * drawable between the two icon names, and the private toggled flag remembers which one is
 * showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

import kotlin.Unit;

/**
 * An icon of the SDK's set, tinted, on a round background. With a toggled icon it switches
 * between the two on every mute toggle of its ad (a mute button).
 */
public final class IconElement extends ViewElement {
    public final String icon;
    public final String toggledIcon;
    public final int tint;
    public final int backgroundColor;
    public final Integer iconPadding;
    private boolean toggled;

    public IconElement(String id, String adId, Size size, Position position, Visibility visibility, TriggerTime appearTrigger,
                       TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, List children, String icon,
                       String toggledIcon, int tint, int backgroundColor, Object iconPadding) {
        super(ElementType.ICON, id, adId, size, position, visibility, appearTrigger, disappearTrigger, mandatory, onClick, children);
        this.icon = icon;
        this.toggledIcon = toggledIcon;
        this.tint = tint;
        this.backgroundColor = backgroundColor;
        // The padding arrives as Object and is cast, so a non-Integer value throws
        // ClassCastException here; null stays null and later means no padding.
        this.iconPadding = (Integer) iconPadding;
    }

    @Override
    public View createView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(IconResolver.getIconDrawable(context, icon));
        // The tint is applied as a colour filter over the drawable, not over the oval background.
        imageView.setColorFilter(tint);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(backgroundColor);
        imageView.setBackground(background);
        // iconPadding is in dp and is converted to pixels, applied equally on all four sides; null
        // gives 0.
        int padding = iconPadding != null ? dpToPx(context, iconPadding) : 0;
        imageView.setPadding(padding, padding, padding, padding);
        return imageView;
    }

    @Override
    public void onCreate() {
        // Without a toggled icon there is nothing to switch, so no subscription is made.
        if (toggledIcon != null) {
            ListFactory.subscribe(adHost.muteToggles, toggledAdId -> {
                // The signal carries the id of the toggled ad, and every element hears every ad's
                // toggles, so only matching ids act.
                if (adId.equals(toggledAdId)) {
                    // The view is changed only on the main thread, whatever thread emits the
                    // toggle.
                    MainThread.post(this::toggle);
                }
                return Unit.INSTANCE;
            });
        }
    }

    private Unit toggle() {
        // With no ImageView yet, or once the element is destroyed, the toggle is ignored and the
        // flag is not flipped, so the flag keeps matching the icon on screen.
        if (view instanceof ImageView && lifecycle != LifecycleState.DESTROYED) {
            // Starting from false, the first toggle shows toggledIcon, the second shows icon
            // again, and so on.
            toggled = !toggled;
            ((ImageView) view).setImageDrawable(IconResolver.getIconDrawable(view.getContext(), toggled ? toggledIcon : icon));
        }
        return Unit.INSTANCE;
    }
}
