/*
 * Each of Tapsell's five show callbacks is turned into a runnable posted through MainThread.
 * Clicks and opens share AdEventRunnable and differ only in the final integer. Close and error
 * share AdCallbackRunnable with different arguments. The reward callback gets its own
 * AdRewardRunnable.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation;

import ir.tapsell.sdk.TapsellAdShowListener;

import unnamed.AdCallbackRunnable;
import unnamed.AdEventRunnable;
import unnamed.AdRewardRunnable;
import unnamed.AdShowListener;
import unnamed.FullScreenAdProvider;
import unnamed.MainThread;

/**
 * Passes Tapsell ad show events on to the mediation show listener on the main thread.
 */
public final class FullScreenAdProvider$showAd$1$1$1 extends TapsellAdShowListener {

    /**
     * Both fields are captured once and shared by every callback of this listener.
     */
    final AdShowListener $listener;
    final FullScreenAdProvider this$0;

    public FullScreenAdProvider$showAd$1$1$1(AdShowListener listener, FullScreenAdProvider this$0) {
        this.$listener = listener;
        this.this$0 = this$0;
    }

    @Override
    public void onAdClicked() {
        MainThread.post(new AdEventRunnable(this.$listener, 2));
    }

    @Override
    public void onClosed() {
        // Close passes the provider, whereas error passes the message in that position. The final
        // integer tells the two cases apart.
        MainThread.post(new AdCallbackRunnable(this.$listener, this.this$0, 0));
    }

    @Override
    public void onError(final String error) {
        MainThread.post(new AdCallbackRunnable(this.$listener, error, 1));
    }

    @Override
    public void onOpened() {
        MainThread.post(new AdEventRunnable(this.$listener, 3));
    }

    @Override
    public void onRewarded(boolean rewarded) {
        // The rewarded flag is forwarded as received, false included, together with the provider.
        MainThread.post(
                new AdRewardRunnable(this.$listener, rewarded, this.this$0));
    }
}
