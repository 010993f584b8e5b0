/*
 * Tracks filled ads and the providers of each adapter. Fill lookups, inserts and removals each
 * lock the fill map, because a LinkedHashMap is not thread-safe. The network map is concurrent,
 * and findAdapter goes from a network to that network's providers by ad type.
 */
package unnamed;

import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads filled and not yet shown or destroyed (store.fills, by ad id), and the providers of
 * every network adapter that finished its initialization.
 */
public final class AdRegistry {
    public final FillStore store = new FillStore();
    public final Map<AdNetworkType, AdapterRegistry> networks = new ConcurrentHashMap<>();

    /**
     * Null when the network has registered no providers, or none for this type.
     */
    public AdAdapter findAdapter(AdType type, AdNetworkType network) {
        AdapterRegistry registry = networks.get(network);
        return registry == null ? null : registry.adapters.get(type);
    }

    public AdFillInfo getFill(String adId) {
        synchronized (store.fills) {
            return store.fills.get(adId);
        }
    }

    public void putFill(AdFillInfo fill) {
        synchronized (store.fills) {
            // Keyed by the fill's own id, so a second fill with the same id replaces the first.
            store.fills.put(fill.id, fill);
        }
    }

    /**
     * Returns the removed fill, or null if nothing was stored under the id.
     */
    public AdFillInfo removeFill(String adId) {
        synchronized (store.fills) {
            return store.fills.remove(adId);
        }
    }

    public static final class FillStore {
        public final LinkedHashMap<String, AdFillInfo> fills = new LinkedHashMap<>();
    }
}
