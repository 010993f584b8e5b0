package ir.tapsell.mediation.adnetwork;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

/**
 * One step of a waterfall: the network to ask, its zone id and how long to wait for it (ms).
 * The subtype is the ad type ("jsonType").
 */
public abstract class AdNetworkAdConfig {
    public AdNetworkType network;
    public String zoneId;
    public long timeout;

    public static final class Rewarded extends AdNetworkAdConfig {
    }

    public static final class Interstitial extends AdNetworkAdConfig {
    }

    public static final class AppOpen extends AdNetworkAdConfig {
    }

    public static final class Banner extends AdNetworkAdConfig {
    }

    public static final class Native extends AdNetworkAdConfig {
    }

    public static final class PreRoll extends AdNetworkAdConfig {
    }
}
