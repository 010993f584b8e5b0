package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Expires loaded billboard ads: an ad not on screen "adExpirationTime" (billboard config) after it
 * was loaded is removed (AdCache.remove, which tells every cache through onExpiring).
 */
public final class ConfigCache {
    public final AdCache adCache;

    public ConfigCache(AdCache adCache, int defaults, AdPreferences preferences) {
        this.adCache = adCache;
    }

    public void onAdLoaded(AdViewContext ad) {
        SdkConfig config = CoreHolder.billboardConfig;
        TimeSpan lifetime = config != null ? config.getDuration("adExpirationTime", CoreHolder.minutes(60L))
                : CoreHolder.minutes(60L);
        SdkExecutors.background.schedule(() -> {
            boolean onScreen;
            CacheStore views = SingletonProvider.getCacheStore();
            synchronized (views.entries) {
                onScreen = views.entries.containsKey(ad.adId);
            }
            if (!onScreen) {
                adCache.remove(ad.adId);
            }
        }, lifetime.toMillis(), TimeUnit.MILLISECONDS);
    }
}
