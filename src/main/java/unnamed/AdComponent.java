package unnamed;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

/**
 * What the mediator's requests need from the core: the device's network type, the SDK config
 * (with the ad networks to initialize), the JSON registry, the package finder and
 * the session's ad stats.
 */
public final class AdComponent {
    public final NetworkTypeResolver connectivity;
    public final MoshiBuilder packages;
    public final SdkConfig config;
    public final JsonRegistry moshi;
    public final AdStatsProvider stats;

    public AdComponent(NetworkTypeResolver connectivity, NetworkTypeResolver telephony, MoshiBuilder packages,
                       SdkConfig config, JsonRegistry moshi, AdStatsProvider stats) {
        this.connectivity = connectivity;
        this.packages = packages;
        this.config = config;
        this.moshi = moshi;
        this.stats = stats;
    }
}
