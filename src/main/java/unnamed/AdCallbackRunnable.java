/*
 * Delivers one end of a legacy full-screen show to its listener: the close, logged with the ad's
 * format, or a failure with its message.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A shown ad was closed (0, with its provider) or could not be shown (1, with the reason).
public final class AdCallbackRunnable implements Function0<Unit> {
    private final AdShowListener listener;
    private final Object detail;
    /**
     * Only 0 means closed; any other value is treated as a failure.
     */
    private final int event;

    public AdCallbackRunnable(AdShowListener listener, FullScreenAdProvider provider, int event) {
        this.listener = listener;
        this.detail = provider;
        this.event = event;
    }

    public AdCallbackRunnable(AdShowListener listener, String message, int event) {
        this.listener = listener;
        this.detail = message;
        this.event = event;
    }

    @Override
    public Unit invoke() {
        // Event 0 needs the provider constructor, because the provider is cast here to read its
        // format; other events need the message constructor.
        if (event == 0) {
            Logger.INSTANCE.debug("Legacy", "Ad was closed.", new Pair<>("Format", ((FullScreenAdProvider) detail).format));
            listener.onClosed();
        } else {
            listener.onFailed((String) detail);
        }
        return Unit.INSTANCE;
    }
}
