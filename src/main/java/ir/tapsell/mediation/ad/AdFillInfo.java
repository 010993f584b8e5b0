package ir.tapsell.mediation.ad;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import unnamed.AdType;

/**
 * A filled ad: its id (the id the app gets, also the network adapter's request id), the network
 * that filled it and its ad type.
 */
public final class AdFillInfo {
    public final String id;
    public final AdNetworkType network;
    public final AdType type;

    public AdFillInfo(String id, AdNetworkType network, AdType type) {
        this.id = id;
        this.network = network;
        this.type = type;
    }
}
