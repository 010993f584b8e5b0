/*
 * Loads billboard ads of one type and shows them. For each request id, load runs a background
 * server call and maps the reply to an AdViewContext. It records the billboard ad id against the
 * request id in the secondary CacheStore, stores the banner size or the native show info, and
 * files the listener in activityHolder.loads; only then does it emit onData and onLoaded. The show
 * methods run on the main thread. take removes the waiting entry, finds the ad through the watcher
 * and files the show listener, then present records the view and shows it. destroy undoes either
 * stage by request id.
 */
package ir.tapsell.mediation.adapter.billboard;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo;
import ir.tapsell.mediation.billboard.network.model.AdResponseModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AdCache;
import unnamed.AdCacheWatcher;
import unnamed.AdModelMapper;
import unnamed.AdPreferences;
import unnamed.AdRequestListener;
import unnamed.AdShowListener;
import unnamed.AdSize;
import unnamed.AdType;
import unnamed.AdTypeHandler;
import unnamed.AdViewContext;
import unnamed.AdapterLoadRequest;
import unnamed.BannerAdHolder;
import unnamed.BaseNativeAdView;
import unnamed.BillboardAdEvents;
import unnamed.BillboardFlutterNativeAd;
import unnamed.BillboardFullScreenAd;
import unnamed.CacheStore;
import unnamed.ContextProvider;
import unnamed.CoreHolder;
import unnamed.FlutterCache;
import unnamed.ListFactory;
import unnamed.MainThread;
import unnamed.NativeAdAdapter;
import unnamed.NativeAdViewAdapter;
import unnamed.PendingAdMap;
import unnamed.SdkExecutors;
import unnamed.SingletonProvider;
import unnamed.UiUtils;
import unnamed.WatcherHolder;

import retrofit2.Response;

/**
 * The billboard network's provider of one ad type. It loads ads from the billboard ad server
 * (one per request id, the id the app gets) and shows them: full-screen over the activity
 * (interstitial, rewarded: the reward is earned by reaching the last page), as a banner at the
 * bottom of the activity, or as a native ad drawn by the Flutter side. The waterfall hears of each
 * load on the main thread.
 */
public final class BillboardAdProvider extends AdTypeHandler implements NativeAdAdapter, NativeAdViewAdapter {
    /**
     * Sent in each request body and used to choose the banner, native and rewarded branches.
     */
    public final AdType type;
    // The ads on screen by request id (loaded ones wait in the secondary CacheStore).
    private final Map<String, BaseNativeAdView> shown = new ConcurrentHashMap<>();

    public BillboardAdProvider(AdType type) {
        this.type = type;
        // The subscription removes views from shown when their ad expires. shown is keyed by
        // request id, so views are matched by their viewContext's billboard ad id instead.
        ListFactory.subscribe(SingletonProvider.getAdCache().onExpiring, adId -> {
            shown.values().removeIf(view -> view.viewContext.adId.equals(adId));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void load(AdapterLoadRequest request, Activity activity, AdRequestListener listener) {
        // Each request id gets its own server call, so one id failing does not affect the others.
        for (String requestId : request.requestIds) {
            // The HTTP call runs off the main thread. Every failure path posts onAdFailed back to
            // the main thread.
            SdkExecutors.background.execute(() -> {
                try {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("zoneId", request.zoneId);
                    body.put("adType", type.name());
                    body.put("bannerType", request.bannerType);
                    body.put("userId", CoreHolder.core().userIdManager.userIdStore.getUserId());
                    Response<AdResponseModel> response = BillboardAdService.create().requestAd(body).execute();
                    AdResponseModel model = response.body();
                    // A non-success status or an empty body counts as a failed load for this id,
                    // and the HTTP code is included in the message.
                    if (!response.isSuccessful() || model == null) {
                        MainThread.post(() -> listener.onAdFailed(requestId, "No billboard ad was received (HTTP " + response.code() + ")."));
                        return;
                    }
                    AdViewContext ad = AdModelMapper.createPage(model, null);
                    CacheStore waiting = SingletonProvider.getSecondaryCacheStore();
                    // The map is locked because waitingAdId scans it on the main thread while
                    // loads write to it from background threads.
                    synchronized (waiting.entries) {
                        // The key is the billboard ad id and the value is the request id, so
                        // lookups by request id have to scan the values.
                        waiting.entries.put(ad.adId, requestId);
                    }
                    if (type == AdType.BANNER) {
                        // This is the size of the request's banner type. A later banner show
                        // overwrites it with the show's banner type.
                        bannerPreferences().adSizes.put(ad.adId, AdSize.forBannerType(request.bannerType));
                    } else if (type == AdType.NATIVE) {
                        // Keyed by the billboard ad id; the entry carries the request id and the
                        // server's model for the Flutter side.
                        pendingNativeAds().ads.put(ad.adId, new BillboardNativeAdShowInfo(requestId, model));
                    }
                    BillboardAdEvents events = FlutterCache.activityHolder;
                    // The load listener is stored before onLoaded is emitted, so it is already
                    // present when that event fires.
                    synchronized (events.loads) {
                        events.loads.put(ad.adId, new BillboardAdEvents.PendingLoad(requestId, listener));
                    }
                    AdCache adCache = SingletonProvider.getAdCache();
                    // onData is emitted before onLoaded for the same ad.
                    adCache.onData.emit(ad);
                    adCache.onLoaded.emit(ad.adId);
                } catch (Exception e) {
                    MainThread.post(() -> listener.onAdFailed(requestId, "Billboard ad request failed: " + e.getMessage()));
                }
            });
        }
    }

    // Full-screen: interstitial and rewarded.
    @Override
    public void show(String adId, Activity activity, AdShowListener listener) {
        MainThread.post(() -> {
            // take consumes the waiting entry, so a second show with the same id fails with "No
            // billboard ad was loaded".
            AdViewContext ad = take(adId, listener);
            if (ad != null) {
                BillboardFullScreenAd view = new BillboardFullScreenAd(ad, activity);
                if (type == AdType.REWARDED) {
                    AdCache adCache = view.eventDispatcher;
                    UiUtils.addToMultiMap(adCache.onDismiss, ad.adId, (Function0<Unit>) () -> {
                        // The reward is emitted on dismiss only if the last page is showing. For
                        // example, with 3 pages the reward needs pageIndex 2.
                        if (view.pageIndex == ad.pages.size() - 1) {
                            adCache.onRewarded.emit(ad.adId);
                        }
                        return Unit.INSTANCE;
                    });
                }
                present(adId, view, activity);
            }
            return Unit.INSTANCE;
        });
    }

    // Banner: at the bottom of the activity, in the size of its banner type.
    @Override
    public void show(String adId, int bannerType, Activity activity, AdShowListener listener) {
        MainThread.post(() -> {
            AdViewContext ad = take(adId, listener);
            if (ad != null) {
                // The show's banner type decides the size, replacing the size stored at load.
                AdSize size = AdSize.forBannerType(bannerType);
                bannerPreferences().adSizes.put(ad.adId, size);
                // A new container is added to the activity's content view, full width, anchored to
                // the bottom, with its height converted from dp.
                FrameLayout container = new FrameLayout(activity);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, size.getHeight()), Gravity.BOTTOM));
                present(adId, new BannerAdHolder(ad, container), activity);
            }
            return Unit.INSTANCE;
        });
    }

    // Native: handed to the Flutter side to draw.
    @Override
    public void show(String adId, ViewGroup container) {
        MainThread.post(() -> {
            // Native shows pass no listener, so a missing ad is not reported to anyone.
            AdViewContext ad = take(adId, null);
            if (ad != null) {
                // The container must be a FrameLayout, or this cast throws.
                present(adId, new BillboardFlutterNativeAd(ad, (FrameLayout) container), container.getContext());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void destroy(String adId) {
        MainThread.post(() -> {
            // Handles both an ad on screen and an ad loaded but not shown. Either way, the waiting
            // entry for this request id is removed.
            BaseNativeAdView view = shown.remove(adId);
            String billboardAdId = waitingAdId(adId, true);
            if (view != null) {
                view.destroy();
                // The view's container is taken out of its parent, if it has one.
                if (view.container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.container.getParent()).removeView(view.container);
                }
            } else if (billboardAdId != null) {
                // Only an ad that was never shown is removed from the ad cache here.
                SingletonProvider.getAdCache().remove(billboardAdId);
            }
            return Unit.INSTANCE;
        });
    }

    // The billboard ad id of a loaded ad waiting for its show, by request id.
    private static String waitingAdId(String requestId, boolean remove) {
        CacheStore waiting = SingletonProvider.getSecondaryCacheStore();
        synchronized (waiting.entries) {
            // The first entry whose value matches wins. The method returns right after removing
            // that entry, so the loop never continues over the changed map.
            for (Map.Entry<String, Object> entry : waiting.entries.entrySet()) {
                if (requestId.equals(entry.getValue())) {
                    if (remove) {
                        waiting.entries.remove(entry.getKey());
                    }
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    private AdViewContext take(String adId, AdShowListener listener) {
        // The waiting entry is removed even if the ad turns out not to be found, so a failed take
        // cannot be retried.
        String billboardAdId = waitingAdId(adId, true);
        AdCacheWatcher watcher = WatcherHolder.watcher;
        // With no watcher set, the ad counts as not loaded.
        AdViewContext ad = billboardAdId != null && watcher != null ? watcher.find(billboardAdId) : null;
        if (ad == null) {
            if (listener != null) {
                listener.onFailed("No billboard ad was loaded with id " + adId + ".");
            }
            return null;
        }
        if (listener != null) {
            BillboardAdEvents events = FlutterCache.activityHolder;
            synchronized (events.shows) {
                // The show listener is keyed by the billboard ad id, not by the request id.
                events.shows.put(ad.adId, listener);
            }
        }
        return ad;
    }

    private void present(String adId, BaseNativeAdView view, Context context) {
        // shown is keyed by request id, while the main CacheStore is keyed by the billboard ad id.
        shown.put(adId, view);
        synchronized (SingletonProvider.getCacheStore().entries) {
            SingletonProvider.getCacheStore().entries.put(view.viewContext.adId, view);
        }
        // A view that throws while showing is reported on showFailures under its billboard ad id.
        // It stays in shown until destroy or expiry removes it.
        try {
            view.show(context);
        } catch (RuntimeException e) {
            SingletonProvider.getAdCache().showFailures.emit(new unnamed.FailedAdInfo(view.viewContext.adId, String.valueOf(e.getMessage())));
        }
    }

    private static AdPreferences bannerPreferences() {
        // Created on first use and cached in ContextProvider; both load and banner show use this
        // one instance.
        AdPreferences preferences = ContextProvider.cachedPreferences;
        if (preferences == null) {
            preferences = new AdPreferences(SingletonProvider.getAdCache(), 2);
            ContextProvider.cachedPreferences = preferences;
        }
        return preferences;
    }

    private static PendingAdMap pendingNativeAds() {
        // Created on first use and kept in FlutterCache.pendingAdMap.
        PendingAdMap pending = FlutterCache.pendingAdMap;
        if (pending == null) {
            pending = new PendingAdMap(1);
            FlutterCache.pendingAdMap = pending;
        }
        return pending;
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels. For example, 50 dp at density 2.0 gives 100 px, and the int cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
