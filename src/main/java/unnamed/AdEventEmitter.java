package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Emits one ad event to the bridge, chosen by eventType, with a payload holding only the ad id.
 */
public final class AdEventEmitter extends Lambda implements Function0 {
    public final int eventType;
    public final AdsModule adEmitter;
    public final String adId;

    /**
     * adEmitter owns the bridge that each event goes out on.
     */
    public AdEventEmitter(AdsModule moduleHandle, String str, int i) {
        super(0);
        this.eventType = i;
        this.adEmitter = moduleHandle;
        this.adId = str;
    }

    @Override
    public final Object invoke() {
        // Codes 0, 2, 4 and 7 emit onAdClicked; 1, 3 and 5 emit onAdImpression; 6 emits
        // onUserRewarded. Any other code falls to onAdImpression, so an unexpected value still
        // emits an event.
        switch (eventType) {
            case 0:
                BridgeEvent c = adEmitter.eventBridge();
                // singletonMap gives an immutable one-entry map; a null adId is sent as a null
                // value rather than failing.
                Map map = Collections.singletonMap("adId", adId);
                map.getClass();
                c.emitter.emitEvent("onAdClicked", map);
                break;
            case 1:
                BridgeEvent c2 = adEmitter.eventBridge();
                Map map2 = Collections.singletonMap("adId", adId);
                map2.getClass();
                c2.emitter.emitEvent("onAdImpression", map2);
                break;
            case 2:
                BridgeEvent c3 = adEmitter.eventBridge();
                Map map3 = Collections.singletonMap("adId", adId);
                map3.getClass();
                c3.emitter.emitEvent("onAdClicked", map3);
                break;
            case 3:
                BridgeEvent c4 = adEmitter.eventBridge();
                Map map4 = Collections.singletonMap("adId", adId);
                map4.getClass();
                c4.emitter.emitEvent("onAdImpression", map4);
                break;
            case 4:
                BridgeEvent c5 = adEmitter.eventBridge();
                Map map5 = Collections.singletonMap("adId", adId);
                map5.getClass();
                c5.emitter.emitEvent("onAdClicked", map5);
                break;
            case 5:
                BridgeEvent c6 = adEmitter.eventBridge();
                Map map6 = Collections.singletonMap("adId", adId);
                map6.getClass();
                c6.emitter.emitEvent("onAdImpression", map6);
                break;
            case 6:
                BridgeEvent c7 = adEmitter.eventBridge();
                Map map7 = Collections.singletonMap("adId", adId);
                map7.getClass();
                c7.emitter.emitEvent("onUserRewarded", map7);
                break;
            case 7:
                BridgeEvent c8 = adEmitter.eventBridge();
                Map map8 = Collections.singletonMap("adId", adId);
                map8.getClass();
                c8.emitter.emitEvent("onAdClicked", map8);
                break;
            default:
                BridgeEvent c9 = adEmitter.eventBridge();
                Map map9 = Collections.singletonMap("adId", adId);
                map9.getClass();
                c9.emitter.emitEvent("onAdImpression", map9);
                break;
        }
        return Unit.INSTANCE;
    }
}
