/*
 * Wraps one ad event as a no-argument Kotlin function. Calling invoke sends a named event over the
 * bridge that the module supplies, with the ad id as its payload. The int given at construction
 * selects the event name. The bridge is fetched from the module again on every call, not stored.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdEventEmitter extends Lambda implements Function0 {
    public final int eventType;
    public final AdsModule adEmitter;
    public final String adId;

    /**
     * adEmitter owns the bridge that each event goes out on.
     */
    public AdEventEmitter(AdsModule moduleHandle, String adId, int eventType) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.eventType = eventType;
        this.adEmitter = moduleHandle;
        this.adId = adId;
    }

    @Override
    public final Object invoke() {
        // Mapping of eventType to event name: 0, 2, 4 and 7 send onAdClicked; 1, 3, 5 and any
        // other value send onAdImpression; only 6 sends onUserRewarded. For example, eventType 6
        // with adId "a1" emits onUserRewarded with {adId=a1}, and eventType 9 falls to default and
        // emits onAdImpression.
        switch (eventType) {
            case 0:
                BridgeEvent bridge = adEmitter.eventBridge();
                // The payload is an immutable one-entry map under the key adId, so listeners
                // cannot add fields to it. A null adId is still stored as the value.
                Map map = Collections.singletonMap("adId", adId);
                map.getClass();
                bridge.emitter.emitEvent("onAdClicked", map);
                break;
            case 1:
                BridgeEvent bridge2 = adEmitter.eventBridge();
                Map map2 = Collections.singletonMap("adId", adId);
                map2.getClass();
                bridge2.emitter.emitEvent("onAdImpression", map2);
                break;
            case 2:
                BridgeEvent bridge3 = adEmitter.eventBridge();
                Map map3 = Collections.singletonMap("adId", adId);
                map3.getClass();
                bridge3.emitter.emitEvent("onAdClicked", map3);
                break;
            case 3:
                BridgeEvent bridge4 = adEmitter.eventBridge();
                Map map4 = Collections.singletonMap("adId", adId);
                map4.getClass();
                bridge4.emitter.emitEvent("onAdImpression", map4);
                break;
            case 4:
                BridgeEvent bridge5 = adEmitter.eventBridge();
                Map map5 = Collections.singletonMap("adId", adId);
                map5.getClass();
                bridge5.emitter.emitEvent("onAdClicked", map5);
                break;
            case 5:
                BridgeEvent bridge6 = adEmitter.eventBridge();
                Map map6 = Collections.singletonMap("adId", adId);
                map6.getClass();
                bridge6.emitter.emitEvent("onAdImpression", map6);
                break;
            case 6:
                BridgeEvent bridge7 = adEmitter.eventBridge();
                Map map7 = Collections.singletonMap("adId", adId);
                map7.getClass();
                bridge7.emitter.emitEvent("onUserRewarded", map7);
                break;
            case 7:
                BridgeEvent bridge8 = adEmitter.eventBridge();
                Map map8 = Collections.singletonMap("adId", adId);
                map8.getClass();
                bridge8.emitter.emitEvent("onAdClicked", map8);
                break;
            default:
                BridgeEvent bridge9 = adEmitter.eventBridge();
                Map map9 = Collections.singletonMap("adId", adId);
                map9.getClass();
                bridge9.emitter.emitEvent("onAdImpression", map9);
                break;
        }
        // Returns Unit so the class satisfies Function0; callers get no result back from the emit.
        return Unit.INSTANCE;
    }
}
