/*
 * Request body sent to fetch a waterfall; the enum arguments are stored by constant name, so the
 * body carries plain strings.
 */
package unnamed;

/**
 * Body of a waterfall request to the ad server.
 */
public final class WaterfallRequest {
    public final String zoneId;
    public final String adType;
    public final int count;
    public final String networkType;
    public final String consent;
    public final int impressions;

    public WaterfallRequest(String zoneId, AdType adType, int count, String networkType, ConsentType consent,
                            int impressions) {
        this.zoneId = zoneId;
        // name() gives the constant's declared name, e.g. an AdType constant becomes its
        // identifier; a null adType or consent throws here.
        this.adType = adType.name();
        this.count = count;
        this.networkType = networkType;
        this.consent = consent.name();
        this.impressions = impressions;
    }
}
