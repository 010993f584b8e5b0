/*
 * Loads one banner view per request id on the main thread and keeps each loaded view in a
 * concurrent map by that id, which show attaches to the activity's content view and destroy
 * removes. The map is written from the SDK's load callback and read by show and destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The legacy adapter's banner provider: a loaded banner is the SDK's banner view, shown at the
 * bottom of the activity in the size of its banner type and destroyed on request.
 */
public final class BannerAdManager extends AdAdapter implements NativeAdAdapter {
    private final Context context;
    /**
     * Keyed by the request id from load, which later arrives as the ad id of show and destroy.
     */
    private final Map<String, TapsellBannerView> banners = new ConcurrentHashMap<>();

    public BannerAdManager(Context context) {
        this.context = context;
    }

    @Override
    public void load(AdapterLoadRequest request, Activity activity, AdRequestListener listener) {
        // Each request id gets its own view and its own SDK load, so a request with three ids
        // makes three banner views.
        for (String requestId : request.requestIds) {
            MainThread.post(() -> {
                // Falls back to the stored context when no activity is given.
                TapsellBannerView view = new TapsellBannerView(activity == null ? context : activity);
                view.loadAd(request.zoneId, request.bannerType, new TapsellAdRequestListener() {
                    @Override
                    public void onAdAvailable(String adId) {
                        // Only a successful load stores the view, so after a failed load show
                        // finds nothing and reports the missing banner.
                        banners.put(requestId, view);
                        listener.onAdLoaded(requestId);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onAdFailed(requestId, message);
                    }
                });
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public void show(String adId, int bannerType, Activity activity, AdShowListener listener) {
        TapsellBannerView view = banners.get(adId);
        if (view == null) {
            listener.onFailed("No banner was loaded with id " + adId + ".");
            return;
        }
        // A view still attached from an earlier show is detached first, because adding a view that
        // already has a parent throws IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Banner types 1 to 4: 320x50, 320x100, 250x250 and 300x250 dp.
        int[] size = bannerType == 2 ? new int[]{320, 100} : bannerType == 3 ? new int[]{250, 250}
                : bannerType == 4 ? new int[]{300, 250} : new int[]{320, 50};
        // Any type other than 2, 3 or 4 gets 320x50; dp scales by screen density, so type 3 at
        // density 2.0 becomes 500x500 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(activity, size[0]), dp(activity, size[1]),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        listener.onOpened();
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void destroy(String adId) {
        // The view leaves the map at once and its teardown is posted to the main thread; a second
        // destroy with the same id finds nothing and does nothing.
        TapsellBannerView view = banners.remove(adId);
        if (view != null) {
            MainThread.post(new MultiCaseLambda(view, 10));
        }
    }
}
