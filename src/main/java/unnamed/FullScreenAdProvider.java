package unnamed;

import android.app.Activity;
import android.content.Context;

import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdProvider$requestForAd$1$2;
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdProvider$showAd$1$1$1;
import ir.tapsell.sdk.Tapsell;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests and shows the legacy SDK's full-screen ads of one format. An ad the SDK made available
 * is kept under the mediator's request id until it is shown.
 */
public final class FullScreenAdProvider {
    public final AdFormat format;
    // Request id -> {zone id, the legacy SDK's ad id}.
    final Map<String, String[]> ads = new ConcurrentHashMap<>();

    public FullScreenAdProvider(AdFormat format) {
        this.format = format;
    }

    public void requestForAd(Context context, String zoneId, String requestId, AdRequestListener listener) {
        Tapsell.requestAd(context, zoneId, new FullScreenAdProvider$requestForAd$1$2(this, listener, requestId, zoneId));
    }

    public void show(Activity activity, String requestId, AdShowListener listener) {
        String[] ad = ads.remove(requestId);
        if (ad == null) {
            MainThread.post(new AdCallbackRunnable(listener, "No " + format + " ad was loaded with id " + requestId + ".", 1));
            return;
        }
        Tapsell.showAd(activity, ad[0], ad[1], new FullScreenAdProvider$showAd$1$1$1(listener, this));
    }
}
