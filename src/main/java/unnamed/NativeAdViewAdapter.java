package unnamed;

import android.view.ViewGroup;

/**
 * Provider of native ads: binds a loaded ad into the app's container view, destroyed by id
 * (Tapsell.destroyNativeAd).
 */
public interface NativeAdViewAdapter {
    void show(String adId, ViewGroup container);

    void destroy(String adId);
}
