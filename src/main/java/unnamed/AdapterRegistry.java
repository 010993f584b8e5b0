/*
 * The providers of one network by ad type; registering a type again replaces its provider.
 */
package unnamed;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import java.util.LinkedHashMap;

/**
 * The providers one network adapter offers, by ad type.
 */
public final class AdapterRegistry {
    public final AdNetworkType network;
    /**
     * Keeps insertion order and holds at most one provider per ad type.
     */
    public final LinkedHashMap<AdType, AdAdapter> adapters = new LinkedHashMap<>();

    public AdapterRegistry(AdNetworkType network) {
        this.network = network;
    }

    public void register(AdType type, AdAdapter adapter) {
        adapters.put(type, adapter);
    }
}
