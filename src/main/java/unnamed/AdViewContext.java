package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.Callback;

import java.util.List;

/**
 * A loaded billboard ad ready to be drawn: its pages, the URLs to call once it is loaded (null when
 * none) and its callbacks.
 */
public final class AdViewContext {
    public final String adId;
    public final AdOptions adOptions;
    public final List<PageElement> pages;
    public final List<String> trackingUrls;
    public final List<Callback> callbacks;

    public AdViewContext(String adId, AdOptions adOptions, List<PageElement> pages, List<String> trackingUrls,
                         List<Callback> callbacks) {
        this.adId = adId;
        this.adOptions = adOptions;
        this.pages = pages;
        this.trackingUrls = trackingUrls;
        this.callbacks = callbacks;
    }
}
