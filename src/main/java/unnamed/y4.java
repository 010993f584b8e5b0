package unnamed;

import java.util.List;

/**
 * One load for a network adapter: a = the request ids (one ad each), b = the banner type (0 for
 * other ad types), c = the network's zone id.
 */
public final class y4 {
    public final List<String> a;
    public final int b;
    public final String c;

    public y4(List<String> requestIds, int bannerType, String zoneId) {
        this.a = requestIds;
        this.b = bannerType;
        this.c = zoneId;
    }
}
