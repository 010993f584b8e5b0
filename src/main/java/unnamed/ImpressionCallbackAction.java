/*
 * A zero-argument Kotlin lambda that hands one impression callback, with its ad's id, to the
 * callback handler when invoked.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.CallbackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fires an ad's impression callback when its registered event comes.
public final class ImpressionCallbackAction extends Lambda implements Function0 {
    private final CallbackHandler handler;
    private final AdViewContext ad;
    private final Callback.Impression callback;

    public ImpressionCallbackAction(CallbackHandler handler, AdViewContext ad, Callback.Impression callback, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.handler = handler;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The ad id is read from the ad context at invoke time, not at construction.
        handler.fire(ad.adId, callback);
        return Unit.INSTANCE;
    }
}
