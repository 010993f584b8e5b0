package ir.tapsell.mediation.billboard.ad.callback;

/**
 * The outcome of calling a callback URL, sent to the ad server (api/v1/callback/report): the ad,
 * the callback's key, whether the call succeeded and the failure's message.
 */
public final class UrlCallbackReport {
    public final String adId;
    public final String tag;
    public final boolean success;
    public final String message;

    public UrlCallbackReport(String adId, String tag, boolean success, String message) {
        this.adId = adId;
        this.tag = tag;
        this.success = success;
        this.message = message;
    }

    public UrlCallbackReport(String adId, String tag, boolean success) {
        this(adId, tag, success, null);
    }
}
