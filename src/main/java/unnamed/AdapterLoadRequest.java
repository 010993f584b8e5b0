package unnamed;

import java.util.List;

/**
 * One load for a network adapter: the request ids (one ad each), the banner type (0 for other ad
 * types) and the network's zone id.
 */
public final class AdapterLoadRequest {
    public final List<String> requestIds;
    public final int bannerType;
    public final String zoneId;

    public AdapterLoadRequest(List<String> requestIds, int bannerType, String zoneId) {
        this.requestIds = requestIds;
        this.bannerType = bannerType;
        this.zoneId = zoneId;
    }
}
