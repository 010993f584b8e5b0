package unnamed;

/**
 * The mediator component ("Mediator") behind the public Tapsell API. Calls come on the API thread
 * (ApiDispatcher); callbacks are answered on the main thread.
 */
public interface Mediator {
    // count ads of the type for the zone (1 unless several native ads are asked for); banner
    // requests carry the banner type. With multiple set the callback gets a list of ad ids.
    void requestAd(AdType type, String zoneId, int count, int bannerType, boolean multiple, ResultCallback callback);

    void showBannerAd(String adId, int bannerType);

    void setUserConsent(boolean consent, ResultCallback callback);
}
