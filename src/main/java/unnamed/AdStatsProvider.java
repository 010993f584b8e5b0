package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Impressions of this session per ad type; waterfall requests tell them to the ad server.
 */
public final class AdStatsProvider {
    private final Map<AdType, Integer> impressions = new ConcurrentHashMap<>();

    public void recordImpression(AdType type) {
        impressions.merge(type, 1, Integer::sum);
    }

    public int getImpressions(AdType type) {
        return impressions.getOrDefault(type, 0);
    }
}
