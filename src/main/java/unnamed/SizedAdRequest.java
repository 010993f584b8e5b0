/*
 * Invoked as a Function0, it picks the ad type from kind and forwards the request to the mediator
 * with the zone, a count, a size and a flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A request with a size: kind 0 a banner of the banner type size, kind 1 size native ads at once.
 */
public final class SizedAdRequest implements Function0<Unit> {
    private final String zoneId;
    private final int size;
    private final ResultCallback callback;
    private final int kind;

    public SizedAdRequest(String zoneId, int size, ResultCallback callback, int kind) {
        this.zoneId = zoneId;
        this.size = size;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        AdType type = kind == 0 ? AdType.BANNER : AdType.NATIVE;
        // The message and callback go to require, and a null mediator ends the request here.
        Mediator mediator = MediatorImpl.require("Unable to request " + type + " ad.", callback);
        if (mediator != null) {
            // Banners ask for one ad of the given size; native asks for size ads with the size
            // argument 0 and the flag true.
            if (kind == 0) {
                mediator.requestAd(type, zoneId, 1, size, false, callback);
            } else {
                mediator.requestAd(type, zoneId, size, 0, true, callback);
            }
        }
        return Unit.INSTANCE;
    }
}
