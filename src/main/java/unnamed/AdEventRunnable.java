/*
 * Deferred report of an event on a shown ad, passed to the adapter's show listener when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A shown ad was clicked (2) or opened (3).
public final class AdEventRunnable implements Function0<Unit> {
    private final AdShowListener listener;
    private final int event;

    public AdEventRunnable(AdShowListener listener, int event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public Unit invoke() {
        // Only 2 means a click; every other value, 3 included, is reported as an open.
        if (event == 2) {
            listener.onClicked();
        } else {
            listener.onOpened();
        }
        return Unit.INSTANCE;
    }
}
