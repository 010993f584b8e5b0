/*
 * Sends the tracking calls of a loaded billboard ad. handleUrl finds the ad through the shared
 * cache watcher. It stops when there is no watcher, no such ad or no tracking URLs, or when
 * tracking is turned off. Otherwise it sends one GET per URL on the background executor. A failed
 * or non-2xx call is only logged and is never retried.
 */
package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls the tracking URLs of each loaded billboard ad (TaggedLambda 23 on AdCache.onLoaded), unless
 * the billboard config turns "adTrackingEnabled" off.
 */
public final class AdTracker {
    public final AdCache adCache;
    public final SdkConfig config;

    /**
     * The context and preferences are not kept.
     */
    public AdTracker(Context context, AdCache adCache, AdPreferences preferences, SdkConfig config) {
        this.adCache = adCache;
        this.config = config;
    }

    // adId: the ad that was loaded.
    public static void handleUrl(AdTracker tracker, String adId) {
        AdCacheWatcher watcher = WatcherHolder.watcher;
        AdViewContext ad = watcher != null ? watcher.find(adId) : null;
        if (ad == null || ad.trackingUrls == null || !tracker.config.getBoolean("adTrackingEnabled", true)) {
            return;
        }
        for (String url : ad.trackingUrls) {
            SdkExecutors.background.execute(() -> {
                // try-with-resources closes each response, which releases its connection.
                try (Response response = NetworkSettings.client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        Logger.INSTANCE.warn("Billboard", "Tracker", "Tracking url call failed.", new kotlin.Pair<>("Url", url),
                                new kotlin.Pair<>("Code", response.code()));
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.error("Billboard", "Tracker", "Unable to call tracking url.", e, new kotlin.Pair<>("Url", url));
                }
            });
        }
    }
}
