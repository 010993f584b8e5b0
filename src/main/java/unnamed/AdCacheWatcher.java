/*
 * Builds an ad-id index from two AdCache signals: onData adds each loaded ad and onExpiring
 * removes it. Lookups read from that index.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;

// Keeps the loaded billboard ads (AdCache.onData) until they expire, to find them by ad id.
public final class AdCacheWatcher {
    private final LinkedHashMap<String, AdViewContext> ads = new LinkedHashMap<>();

    public AdCacheWatcher(AdCache adCache) {
        ListFactory.subscribe(adCache.onData, ad -> {
            synchronized (ads) {
                // A second ad with the same id replaces the first.
                ads.put(((AdViewContext) ad).adId, (AdViewContext) ad);
            }
            return Unit.INSTANCE;
        });
        ListFactory.subscribe(adCache.onExpiring, adId -> {
            synchronized (ads) {
                // Once this runs, find returns null for the ad id.
                ads.remove(adId);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * This returns null for an id that was never loaded or has already expired.
     */
    public AdViewContext find(String adId) {
        synchronized (ads) {
            return ads.get(adId);
        }
    }
}
