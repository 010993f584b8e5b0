package ir.tapsell.mediation.adnetwork;

public final class AdNetwork {
    private AdNetwork() {
    }

    // The ad networks the mediator has adapters for; the names are the ones the ad server sends.
    public enum AdNetworkType {
        Tapsell,
        Legacy
    }
}
