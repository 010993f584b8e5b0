/*
 * Invoked as a Function0, it looks the id up in the AdRegistry held by the ActivityHolder and
 * checks that the fill's type matches the requested one. It then finds the adapter for that type
 * and network and hands it the activity and callback. Every failure path reports through
 * callback.onFailed instead of throwing.
 */
package unnamed;

import android.app.Activity;

import ir.tapsell.mediation.ad.AdFillInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a filled full-screen ad (kind 0 interstitial, 1 rewarded) on the main thread through the
 * provider of the network that filled it. A filled ad is shown once.
 */
public final class ShowRequest implements Function0<Unit>, AdRequestHandler {
    private final ActivityHolder registry;
    private final String adId;
    private final Activity activity;
    private final ShowCallback callback;
    private final AdType type;

    public ShowRequest(ActivityHolder registry, String adId, Activity activity, ShowCallback callback, int kind) {
        this.registry = registry;
        this.adId = adId;
        this.activity = activity;
        this.callback = callback;
        // Any kind other than 0 counts as rewarded, so kind 5 would also ask for a rewarded ad.
        this.type = kind == 0 ? AdType.INTERSTITIAL : AdType.REWARDED;
    }

    @Override
    public Unit invoke() {
        AdRegistry ads = (AdRegistry) registry.value;
        AdFillInfo fill = ads.getFill(adId);
        if (fill == null) {
            fail("Internal Error: No ad was found with the provided id.");
        } else if (fill.type != type) {
            fail("The ad " + adId + " is a " + fill.type + " ad, not a " + type + " ad.");
        } else {
            AdAdapter adapter = ads.findAdapter(fill.type, fill.network);
            if (adapter instanceof AdTypeHandler) {
                // The fill is dropped before show is called, so a second invoke with this id fails
                // as not found.
                ads.removeFill(adId);
                ((AdTypeHandler) adapter).show(adId, activity, callback);
            } else {
                fail("The " + fill.network + " adapter can not show " + type + " ads.");
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void fail(String message) {
        callback.onFailed(message);
    }
}
