package unnamed;

/**
 * A native ad of the legacy SDK: its zone and the SDK's ad id.
 */
public final class CachedAdView {
    public final String zoneId;
    public final String adId;

    public CachedAdView(String zoneId, String adId) {
        this.zoneId = zoneId;
        this.adId = adId;
    }
}
