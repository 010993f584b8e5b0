package unnamed;

public final class InterstitialManagerHolder {
    // The legacy adapter's interstitial provider, made once.
    public static InterstitialAdManager interstitialManager;

    private InterstitialManagerHolder() {
    }
}
