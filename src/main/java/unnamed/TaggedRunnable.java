/*
 * Holds the handler, ad context and custom callback until the runnable runs; each run then passes
 * only the ad's id and the callback to the handler.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.CallbackHandler;

// Runs an ad's custom callback when its trigger time comes.
public final class TaggedRunnable implements Runnable {
    private final CallbackHandler handler;
    private final AdViewContext ad;
    private final Callback.Custom callback;

    public TaggedRunnable(CallbackHandler handler, int kind, AdViewContext ad, Callback.Custom callback) {
        this.handler = handler;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void run() {
        handler.runCustom(ad.adId, callback);
    }
}
