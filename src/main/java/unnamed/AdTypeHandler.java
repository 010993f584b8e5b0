package unnamed;

import android.app.Activity;

/**
 * Provider of a full-screen ad type (interstitial, rewarded): shows a loaded ad over the activity.
 */
public abstract class AdTypeHandler extends AdAdapter {
    public abstract void show(String adId, Activity activity, AdShowListener listener);
}
