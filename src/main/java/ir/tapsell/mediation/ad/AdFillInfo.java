package ir.tapsell.mediation.ad;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import unnamed.AdType;

/**
 * A filled ad: a = its id (the id the app gets, also the network adapter's request id),
 * d = the network that filled it, e = its ad type.
 */
public final class AdFillInfo {
    public final String a;
    public final AdNetworkType d;
    public final AdType e;

    public AdFillInfo(String id, AdNetworkType network, AdType type) {
        this.a = id;
        this.d = network;
        this.e = type;
    }
}
