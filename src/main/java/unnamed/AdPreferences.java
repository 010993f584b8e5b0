package unnamed;

import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Per-ad drawing state of billboard ads: the video elements of each ad (for video triggers), the
 * banner size each banner ad is shown in, and the views bound to ads. The int is the Kotlin
 * default-arguments mask of the callers: without an AdCache the shared one is used.
 */
public final class AdPreferences {
    public final AdCache adCache;
    public final LinkedHashMap<String, List<VideoEntry>> videos = new LinkedHashMap<>();
    public final LinkedHashMap<String, AdSize> adSizes = new LinkedHashMap<>();
    public final LinkedHashMap<String, BaseNativeAdView> views = new LinkedHashMap<>();

    public AdPreferences(int defaults) {
        this(SingletonProvider.getAdCache(), defaults);
    }

    public AdPreferences(AdCache adCache, int defaults) {
        this.adCache = adCache;
    }

    // Binds a loaded ad to the container it is drawn in, as a banner of its stored size.
    public void bind(String adId, AdViewContext viewContext, FrameLayout container) {
        synchronized (views) {
            views.put(adId, new BannerAdHolder(viewContext, container));
        }
    }
}
