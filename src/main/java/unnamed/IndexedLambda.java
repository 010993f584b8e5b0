/*
 * Routes AdCache events for one kind, as numbered in the class comment, to BillboardAdEvents. Kind
 * 0 only records the load. Kind 5 clears the pending load and drops the ad's show listener. All
 * other kinds look up the show listener and call the matching method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One AdCache event for BillboardAdEvents: 0 loaded, 1 shown (opened), 2 closed, 3 clicked,
 * 4 rewarded, 5 expiring (the ad's listeners are dropped).
 */
public final class IndexedLambda implements Function1<Object, Unit> {
    public final BillboardAdEvents events;
    public final int kind;

    public IndexedLambda(BillboardAdEvents events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object input) {
        // Clicks arrive as AdClickEvent and everything else as the bare ad id string; any other
        // input type throws ClassCastException.
        String adId = input instanceof AdClickEvent ? ((AdClickEvent) input).adId : (String) input;
        if (kind == 0) {
            events.loaded(adId);
            return Unit.INSTANCE;
        }
        if (kind == 5) {
            // events.loads is shared state, so the removal holds its lock.
            synchronized (events.loads) {
                events.loads.remove(adId);
            }
            // The returned listener is discarded; the call is made only to drop it.
            events.showListener(adId, true);
            return Unit.INSTANCE;
        }
        // Closing also passes true, so after onClosed the listener is dropped and later events for
        // that ad find none.
        AdShowListener listener = events.showListener(adId, kind == 2);
        // An event for an ad with no listener, e.g. a click after close, is ignored.
        if (listener == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
                listener.onOpened();
                break;
            case 2:
                listener.onClosed();
                break;
            case 3:
                listener.onClicked();
                break;
            // Kind 4 lands here, and so does any kind other than 0, 1, 2, 3 and 5.
            default:
                listener.onRewarded();
                break;
        }
        return Unit.INSTANCE;
    }
}
