/*
 * Deferred report of a failed legacy-SDK request. When invoked it logs the failure at debug level,
 * tagged with the provider's format and the message, then passes the request id and message on to
 * the adapter's listener.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The legacy SDK could not fill a request (case 7 of the legacy adapter's request callbacks).
public final class AdErrorRunnable implements Function0<Unit> {
    /**
     * Only its format is read, to tag the log line.
     */
    private final FullScreenAdProvider provider;
    private final AdRequestListener listener;
    private final String requestId;
    private final String message;

    public AdErrorRunnable(FullScreenAdProvider provider, AdRequestListener listener, String requestId,
                           String message, int caseId) {
        this.provider = provider;
        this.listener = listener;
        this.requestId = requestId;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        Logger.INSTANCE.debug("Legacy", "Ad request failed.", new Pair<>("Format", provider.format),
                new Pair<>("Message", message));
        listener.onAdFailed(requestId, message);
        return Unit.INSTANCE;
    }
}
