/*
 * A request for one ad, run as a deferred call: invoke asks the mediator for the ad and hands it
 * the caller's callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A request for one ad: kind 0 interstitial, 1 native, 2 rewarded.
 */
public final class AdRequest implements Function0<Unit> {
    private final String zoneId;
    private final AdType type;
    private final ResultCallback callback;

    public AdRequest(String zoneId, int kind, ResultCallback callback) {
        this.zoneId = zoneId;
        // Any kind other than 0 or 1 becomes REWARDED; kind 5, for example, requests a rewarded
        // ad.
        this.type = kind == 0 ? AdType.INTERSTITIAL : kind == 1 ? AdType.NATIVE : AdType.REWARDED;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // Null when no mediator is available; require gets the message and the callback, and the
        // request is then skipped.
        Mediator mediator = MediatorImpl.require("Unable to request " + type + " ad.", callback);
        if (mediator != null) {
            mediator.requestAd(type, zoneId, 1, 0, false, callback);
        }
        return Unit.INSTANCE;
    }
}
