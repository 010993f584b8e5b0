// Stand-in for the legacy Tapsell SDK's ad request listener.
package ir.tapsell.sdk;

public abstract class TapsellAdRequestListener {
    public abstract void onAdAvailable(String adId);

    public abstract void onError(String message);
}
