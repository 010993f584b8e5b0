/*
 * Handles the legacy SDK's signal that an ad has loaded for one mediation request. It records
 * where the ad came from and then reports the load to the mediator's listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The legacy SDK made an ad available for a request: keep it and tell the mediator.
public final class AdAvailableRunnable implements Function0<Unit> {
    private final String adId;
    private final FullScreenAdProvider provider;
    private final AdRequestListener listener;
    private final String requestId;
    private final String zoneId;

    public AdAvailableRunnable(String adId, FullScreenAdProvider provider, AdRequestListener listener,
                               String requestId, String zoneId) {
        this.adId = adId;
        this.provider = provider;
        this.listener = listener;
        this.requestId = requestId;
        this.zoneId = zoneId;
    }

    @Override
    public Unit invoke() {
        // The entry holds the zone id at index 0 and the ad id at index 1, keyed by request id. It
        // is stored before the listener hears of the load, so a show started from onAdLoaded can
        // already find it.
        provider.ads.put(requestId, new String[]{zoneId, adId});
        listener.onAdLoaded(requestId);
        return Unit.INSTANCE;
    }
}
