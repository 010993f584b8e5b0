/*
 * Each listener captures its provider, the mediation listener, the mediation request id and the
 * zone id when it is created. Tapsell's callbacks carry only an ad id or a message, and these
 * captured values tie each result back to its request. Every callback wraps its data in a runnable
 * and posts it through MainThread.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation;

import ir.tapsell.sdk.TapsellAdRequestListener;

import unnamed.AdAvailableRunnable;
import unnamed.AdErrorRunnable;
import unnamed.AdRequestListener;
import unnamed.FullScreenAdProvider;
import unnamed.MainThread;

/**
 * Passes Tapsell ad request results on to the mediation request listener on the main thread.
 */
public final class FullScreenAdProvider$requestForAd$1$2 extends TapsellAdRequestListener {

    /**
     * Fixed at construction and read only when a callback fires.
     */
    final String $mediationRequestId;
    final FullScreenAdProvider this$0;

    final String $zoneId;
    final AdRequestListener $listener;

    public FullScreenAdProvider$requestForAd$1$2(FullScreenAdProvider this$0, AdRequestListener listener, String mediationRequestId, String $zoneId) {
        this.this$0 = this$0;
        this.$listener = listener;
        this.$mediationRequestId = mediationRequestId;
        this.$zoneId = $zoneId;
    }

    @Override
    public void onAdAvailable(final String adId) {
        // The success path passes the new ad id along with all four captured values.
        MainThread.post(new AdAvailableRunnable(
                adId, this.this$0, this.$listener, this.$mediationRequestId, this.$zoneId));
    }

    @Override
    public void onError(final String message) {
        // The zone id is not passed on error. The message and the trailing 7 go to AdErrorRunnable
        // unchanged.
        MainThread.post(
                new AdErrorRunnable(this.this$0, this.$listener, this.$mediationRequestId, message, 7));
    }
}
