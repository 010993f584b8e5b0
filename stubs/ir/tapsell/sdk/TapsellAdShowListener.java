// Stand-in for the legacy Tapsell SDK's ad show listener.
package ir.tapsell.sdk;

public abstract class TapsellAdShowListener {
    public abstract void onOpened();

    public abstract void onClosed();

    public abstract void onError(String message);

    public abstract void onRewarded(boolean completed);

    public abstract void onAdClicked();
}
