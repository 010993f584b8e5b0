package ir.tapsell.mediation.network.model;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig;

/**
 * A waterfall step as the ad server sends it: the network is a plain name, so a network this
 * build has no adapter for is dropped instead of failing the whole response.
 */
public abstract class RawAdNetworkAdConfig {
    public String network;
    public String zoneId;
    public Long timeout;

    // The typed step, or null when the network is unknown.
    public final AdNetworkAdConfig resolve() {
        AdNetworkType type = null;
        for (AdNetworkType candidate : AdNetworkType.values()) {
            if (candidate.name().equalsIgnoreCase(network)) {
                type = candidate;
            }
        }
        if (type == null || zoneId == null) {
            return null;
        }
        AdNetworkAdConfig config = newConfig();
        config.network = type;
        config.zoneId = zoneId;
        config.timeout = timeout != null ? timeout : 10_000L;
        return config;
    }

    abstract AdNetworkAdConfig newConfig();

    public static final class Rewarded extends RawAdNetworkAdConfig {
        @Override
        AdNetworkAdConfig newConfig() {
            return new AdNetworkAdConfig.Rewarded();
        }
    }

    public static final class Interstitial extends RawAdNetworkAdConfig {
        @Override
        AdNetworkAdConfig newConfig() {
            return new AdNetworkAdConfig.Interstitial();
        }
    }

    public static final class AppOpen extends RawAdNetworkAdConfig {
        @Override
        AdNetworkAdConfig newConfig() {
            return new AdNetworkAdConfig.AppOpen();
        }
    }

    public static final class Banner extends RawAdNetworkAdConfig {
        @Override
        AdNetworkAdConfig newConfig() {
            return new AdNetworkAdConfig.Banner();
        }
    }

    public static final class Native extends RawAdNetworkAdConfig {
        @Override
        AdNetworkAdConfig newConfig() {
            return new AdNetworkAdConfig.Native();
        }
    }

    public static final class PreRoll extends RawAdNetworkAdConfig {
        @Override
        AdNetworkAdConfig newConfig() {
            return new AdNetworkAdConfig.PreRoll();
        }
    }
}
