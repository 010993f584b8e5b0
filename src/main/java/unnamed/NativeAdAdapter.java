package unnamed;

import android.app.Activity;

/**
 * Provider of banner ads, which are views of their own: shown in the activity, destroyed by id
 * (Tapsell.destroyBannerAd, NativeAdAction 7).
 */
public interface NativeAdAdapter {
    void show(String adId, int bannerType, Activity activity, AdShowListener listener);

    void destroy(String adId);
}
