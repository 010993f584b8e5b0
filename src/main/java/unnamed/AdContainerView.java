package unnamed;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a native ad is shown in, over the bottom of the activity.
 */
public final class AdContainerView extends FrameLayout {
    public AdContainerView(Activity activity, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(activity, attrs, defStyleAttr, defStyleRes);
    }
}
