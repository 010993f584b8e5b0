/*
 * Loads and shows rewarded ads through a single FullScreenAdProvider created for the REWARDED
 * format. load posts one MultiCaseTask to the main thread for each request id. show passes the ad
 * unit id and listener straight to that provider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class RewardedAdManager extends AdTypeHandler {
    public final Context context;
    public final FullScreenAdProvider adLoader;

    public RewardedAdManager(Context context) {
        this.context = context;
        this.adLoader = new FullScreenAdProvider(AdFormat.REWARDED);
    }

    @Override
    public final void load(AdapterLoadRequest request, Activity activity, AdRequestListener listener) {
        // One load task is dispatched per request id, all sharing the same ad unit id and
        // loader.
        for (String str : request.requestIds) {
            // The activity is used as the context when one is given; otherwise the stored context
            // is used.
            Context context = activity == null ? this.context : activity;
            String adUnitId = request.zoneId;
            // A null request id or zoneId throws NullPointerException before that id is posted;
            // tasks for earlier ids have already been posted. An empty requestIds list posts
            // nothing.
            str.getClass();
            adUnitId.getClass();
            MainThread.post(new MultiCaseTask(context, adUnitId, this.adLoader, listener, str, 5));
        }
    }

    @Override
    public final void show(String adUnitId, Activity activity, AdShowListener listener) {
        adUnitId.getClass();
        this.adLoader.show(activity, adUnitId, listener);
    }
}
