package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen billboard ad (interstitial, rewarded): drawn over the whole activity, it takes the
 * device's back button (DeviceBackButtonElement) while it shows.
 */
public final class BillboardFullScreenAd extends BaseNativeAdView {

    public BillboardFullScreenAd(AdViewContext viewContext, Activity activity) {
        super(viewContext, new FrameLayout(activity));
        container.setTag(this);
        container.setClickable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && onBackPressed(activity));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.requestFocus();
    }
}
