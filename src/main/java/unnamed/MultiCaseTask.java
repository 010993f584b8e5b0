/*
 * Holds the arguments of one legacy full-screen ad request and, when invoked, passes them to the
 * provider's requestForAd. The caseId argument is accepted but not stored.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Case 5: one legacy full-screen load, run on the main thread.
public final class MultiCaseTask implements Function0<Unit> {
    private final Context context;
    private final String zoneId;
    private final FullScreenAdProvider provider;
    private final AdRequestListener listener;
    private final String requestId;

    public MultiCaseTask(Context context, String zoneId, FullScreenAdProvider provider, AdRequestListener listener,
                         String requestId, int caseId) {
        this.context = context;
        this.zoneId = zoneId;
        this.provider = provider;
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public Unit invoke() {
        // Arguments are passed in the order context, zone, request id, listener, which differs
        // from the constructor's order. Returning Unit lets this run as a Function0, for example
        // through MainThread.post.
        provider.requestForAd(context, zoneId, requestId, listener);
        return Unit.INSTANCE;
    }
}
