/*
 * Interstitial loading and showing for the legacy adapter. Loads post one task per request id to
 * the main thread, and shows go straight to a single FullScreenAdProvider created for
 * interstitials, which both paths share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The legacy adapter's interstitial provider.
 */
public final class InterstitialAdManager extends AdTypeHandler {
    private final Context context;
    /**
     * One provider instance serves both load and show for this manager.
     */
    private final FullScreenAdProvider adLoader = new FullScreenAdProvider(AdFormat.INTERSTITIAL);

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    @Override
    public void load(AdapterLoadRequest request, Activity activity, AdRequestListener listener) {
        // One main-thread task per request id; an empty list posts nothing and leaves the listener
        // uncalled.
        for (String requestId : request.requestIds) {
            // Without an activity, the context given at construction is used.
            MainThread.post(new MultiCaseTask(activity == null ? context : activity, request.zoneId, adLoader, listener,
                    requestId, 5));
        }
    }

    @Override
    public void show(String adId, Activity activity, AdShowListener listener) {
        // The activity is passed through unchanged, even when null.
        adLoader.show(activity, adId, listener);
    }
}
