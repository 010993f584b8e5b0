/*
 * Builds an Android Button from the element's fields and, for PULSE, runs a looping scale
 * animation once the view has appeared. createView makes and styles the view; onAppeared does
 * nothing while the inherited view is still null, so it only works after the view exists; release
 * stops the animation. The pulse animator is the only state kept between these calls.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

// A text button drawn with the ad's colours; PULSE scales it up and down while it shows.
public final class ButtonElement extends ViewElement {
    public final String text;
    public final int textColor;
    public final String fontFamily;
    public final Animation animation;
    public final Alignment alignment;
    public final int maxLines;
    public final int backgroundColor;
    public final boolean allCaps;
    public final Decoration decoration;
    public final Integer cornerRadius;
    /**
     * Set only by onAppeared for PULSE buttons; release cancels it when it is set.
     */
    private ObjectAnimator pulse;

    public ButtonElement(String adId, Size size, Position position, Visibility visibility, String id, TriggerTime appearTrigger,
                         TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, List children, String text,
                         int textColor, String fontFamily, Animation animation, Alignment alignment, int maxLines,
                         int backgroundColor, boolean allCaps, Decoration decoration, Object cornerRadius) {
        super(ElementType.BUTTON, id, adId, size, position, visibility, appearTrigger, disappearTrigger, mandatory, onClick, children);
        this.text = text;
        this.textColor = textColor;
        this.fontFamily = fontFamily;
        this.animation = animation;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.backgroundColor = backgroundColor;
        this.allCaps = allCaps;
        this.decoration = decoration;
        // cornerRadius comes in as an Object and is cast here; a null stays null and means square
        // corners in createView.
        this.cornerRadius = (Integer) cornerRadius;
    }

    @Override
    public View createView(Context context) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setAllCaps(allCaps);
        button.setMaxLines(maxLines);
        // Without an alignment the text is centred horizontally; vertical centring is always
        // added, so a start gravity becomes start combined with center_vertical.
        button.setGravity((alignment != null ? alignment.gravity : Gravity.CENTER_HORIZONTAL) | Gravity.CENTER_VERTICAL);
        if (fontFamily != null) {
            button.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }
        if (decoration != null) {
            decoration.applyTo(button);
        }
        // A new GradientDrawable replaces the theme's default button background; the radius is
        // taken in dp and converted with dpToPx, and no radius gives 0.
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius != null ? dpToPx(context, cornerRadius) : 0);
        button.setBackground(background);
        return button;
    }

    @Override
    public void onAppeared() {
        // The scale goes from 1 to 1.08 over 600 ms and REVERSE plays it back, so one
        // grow-and-shrink cycle takes 1200 ms; INFINITE repeats it until release.
        if (animation == Animation.PULSE && view != null) {
            pulse = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f));
            pulse.setDuration(600L);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.start();
        }
    }

    @Override
    public void release() {
        // cancel stops the animator at its current values, so the scale is not reset to 1.
        if (pulse != null) {
            pulse.cancel();
        }
    }
}
