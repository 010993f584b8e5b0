package ir.tapsell.mediation.network.model;

import java.util.List;

/**
 * The ad server's answer to a waterfall request: the steps in the order to try them. The subtype
 * is the ad type ("adType").
 */
public abstract class WaterfallResponse {
    public List<RawAdNetworkAdConfig> waterfall;

    public static final class Rewarded extends WaterfallResponse {
    }

    public static final class Interstitial extends WaterfallResponse {
    }

    public static final class Banner extends WaterfallResponse {
    }

    public static final class Native extends WaterfallResponse {
    }

    public static final class PreRoll extends WaterfallResponse {
    }
}
