/*
 * Serves native ads from the legacy SDK through the mediator's adapter interface. load asks the
 * SDK for one native ad per request id and records each result in views under that request id.
 * show looks the ad up by the same id, inflates the native template into the container and lets
 * the SDK bind it, and remembers the container in shown. destroy forgets the ad and clears its
 * container on the main thread. The static fields only hold shared objects of other modules for
 * them to read and write.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tapsell.mediation.R;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The legacy adapter's native provider: the native ads the SDK gave (views, by the mediator's
 * request id), bound into the native ad template when shown. The class also holds shared
 * static members of other modules.
 */
public final class ViewCache extends AdAdapter implements NativeAdViewAdapter {
    /**
     * The single provider instance, created lazily by getNativeAdProvider.
     */
    private static ViewCache nativeAdProvider;
    // The telephony resolver of UiUtils.getAdComponent.
    public static NetworkTypeResolver networkTypeResolver;
    // The billboard elements' shared event registry and click dependencies.
    public static ElementEvents elementEvents;
    public static ir.tapsell.mediation.billboard.ad.element.ElementDependencies clickHandler;
    // The report pipeline's event hub, built once (CoreHolder.eventHub()).
    public static volatile EventHub eventHub;

    public final Context context;
    public final LinkedHashMap<String, CachedAdView> views = new LinkedHashMap<>();
    /**
     * Containers currently showing an ad, by request id; destroy uses this to take the ad view off
     * the screen.
     */
    private final Map<String, ViewGroup> shown = new ConcurrentHashMap<>();

    private ViewCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls create one instance; it throws until
     * AppContextHolder.coreComponent has been set.
     */
    public static synchronized ViewCache getNativeAdProvider() {
        if (nativeAdProvider == null) {
            CoreComponent coreComponent = AppContextHolder.coreComponent;
            if (coreComponent == null) {
                throw new IllegalStateException("The legacy adapter component is not built yet");
            }
            nativeAdProvider = new ViewCache(((CoreComponentImpl) coreComponent).getContext());
        }
        return nativeAdProvider;
    }

    @Override
    public void load(AdapterLoadRequest request, Activity activity, AdRequestListener listener) {
        // Each request id gets its own SDK request; the activity is preferred as context and the
        // application context is used when there is none.
        for (String requestId : request.requestIds) {
            TapsellNativeBannerManager.getAd(activity == null ? context : activity, request.zoneId, new TapsellAdRequestListener() {
                @Override
                public void onAdAvailable(String adId) {
                    synchronized (views) {
                        // Stored under the mediator's request id, keeping the SDK's own ad id and
                        // zone for binding; a repeated request id replaces the earlier ad.
                        views.put(requestId, new CachedAdView(request.zoneId, adId));
                    }
                    listener.onAdLoaded(requestId);
                }

                @Override
                public void onError(String message) {
                    listener.onAdFailed(requestId, message);
                }
            });
        }
    }

    @Override
    public void show(String adId, ViewGroup container) {
        CachedAdView ad;
        synchronized (views) {
            // views is a plain LinkedHashMap, so every access holds its lock.
            ad = views.get(adId);
        }
        // Showing an id that was never loaded, or was destroyed, fails fast.
        if (ad == null) {
            throw new IllegalStateException("No native ad was loaded with id " + adId);
        }
        // Any earlier content is cleared so the container holds only this ad's template.
        container.removeAllViews();
        View template = LayoutInflater.from(container.getContext()).inflate(R.layout.native_ad_template, container, false);
        ((TextView) template.findViewById(R.id.tapsell_native_ad_sponsored)).setText(R.string.tapsell_string);
        // The SDK binds the ad using the zone and ad id captured in load.
        TapsellNativeBannerManager.bindAd(template, ad.zoneId, ad.adId);
        container.addView(template);
        shown.put(adId, container);
    }

    @Override
    public void destroy(String adId) {
        synchronized (views) {
            // Forgetting the ad first means a later show with this id throws instead of reusing
            // it.
            views.remove(adId);
        }
        ViewGroup container = shown.remove(adId);
        if (container != null) {
            // View changes are posted to the main thread; the container is emptied and then
            // detached from its parent, if the parent is a ViewGroup.
            MainThread.post(() -> {
                container.removeAllViews();
                if (container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
