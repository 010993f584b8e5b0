// Stand-in for the legacy Tapsell SDK's native banner manager: native ads for a zone, bound into the app's view, and their clicks.
package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.view.View;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;

public final class TapsellNativeBannerManager {
    private TapsellNativeBannerManager() {
    }

    public static void getAd(Context context, String zoneId, TapsellAdRequestListener listener) {
        Tapsell.requestAd(context, zoneId, listener);
    }

    // Marks the app's ad view as showing the ad (no ad content comes with the stand-in).
    public static void bindAd(View adView, String zoneId, String adId) {
        require(zoneId, adId);
        adView.setContentDescription(adId);
    }

    public static void click(Context context, String zoneId, String adId) {
        require(zoneId, adId);
    }

    private static void require(String zoneId, String adId) {
        if (zoneId == null || adId == null) {
            throw new IllegalArgumentException("A zone id and an ad id are required");
        }
    }
}
