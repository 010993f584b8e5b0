/*
 * Requests go through requestAd, which fetches a waterfall from the ad server on the caller's
 * thread and then loads it on the main thread with fresh ad ids. showBannerAd finds a fill in the
 * AdRegistry and hands it to an adapter that can show banners, and setUserConsent updates the
 * ConsentManager. Adapters are started by the core lifecycle event PRE_INITIALIZED, by config
 * changes, and again at each ad request, always through the synchronized startAdapters. The
 * started set keeps each network from starting twice unless its start throws or adapterFailed
 * clears it. The ActivitySupervisor supplies the current activity to loads and shows.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import ir.tapsell.mediation.MediatorEvent;
import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig;
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.network.model.RawAdNetworkAdConfig;
import ir.tapsell.mediation.network.model.WaterfallResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;

import retrofit2.Response;

/**
 * The mediator ("Mediator" component). It starts the network adapters the SDK config lists, asks
 * the ad server for a waterfall per request and runs it, and keeps the filled ads until they are
 * shown or destroyed. Ad events go to the app through the events module (the Flutter handler).
 */
public final class MediatorImpl implements Mediator {
    /**
     * Application context, so it outlives any activity it is used with.
     */
    private final Context context;
    /**
     * Gets activity lifecycle callbacks once registered below; its activity field is read whenever
     * an ad is loaded or shown.
     */
    private final ActivitySupervisor holder = new ActivitySupervisor();
    private final ActivityHolder adRegistry;
    public final ActivityHolder consent;
    /**
     * Volatile because it is set from outside and read by emit on whatever thread raises an event.
     */
    public volatile AdsModule events;
    /**
     * Concurrent set whose add returns false for a network already present, which is what limits
     * each network to one start.
     */
    private final Set<AdNetworkType> started = ConcurrentHashMap.newKeySet();
    /**
     * Created lazily by service(), under that method's lock.
     */
    private WaterfallService service;

    public MediatorImpl() {
        context = ((CoreComponentImpl) UiUtils.coreComponent).getContext().getApplicationContext();
        adRegistry = new ActivityHolder(new AdRegistry(), holder);
        consent = new ActivityHolder(new ConsentManager(context), holder);
        // The supervisor shares the same consent holder as the mediator.
        holder.consent = consent;
        // Only an Application can register lifecycle callbacks; with any other context the
        // supervisor gets no activity events from here.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(holder);
        }
        // Once the app key is accepted, the adapters start from the stored config and again whenever
        // the config changes.
        ((CoreComponentImpl) UiUtils.coreComponent).lifecycle().subscribe(event -> {
            // Every other lifecycle event is ignored.
            if (event == MediatorEvent.PRE_INITIALIZED) {
                ApiDispatcher.post(() -> {
                    // A listener is added per PRE_INITIALIZED event, and each config change posts
                    // a new startAdapters to the API thread.
                    UiUtils.getAdComponent().config.changeNotifier.addListener(() -> {
                        ApiDispatcher.post(this::startAdapters);
                        return Unit.INSTANCE;
                    });
                    // The first start uses the config already stored, before any change arrives.
                    return startAdapters();
                });
            }
            return Unit.INSTANCE;
        });
    }

    // The registered mediator, or null after logging why the call is dropped (and failing callback).
    public static Mediator require(String message, ResultCallback callback) {
        // Null when no mediator is registered; the reason is logged by getOrLog.
        Mediator mediator = ContextProvider.getOrLog(message);
        if (mediator == null && callback != null) {
            // A null callback is allowed; then the call is only dropped.
            fail(callback, "Tapsell is not initialized.");
        }
        return mediator;
    }

    static void fail(ResultCallback callback, String message) {
        MainThread.post(() -> {
            callback.onFailure(message);
            return Unit.INSTANCE;
        });
    }

    public ActivitySupervisor getHolder() {
        return holder;
    }

    public ActivityHolder getAdRegistry() {
        return adRegistry;
    }

    // Starts every adapter whose network the config lists and that is not started yet.
    synchronized Unit startAdapters() {
        AdComponent component = UiUtils.getAdComponent();
        // The raw config value; when the key is missing there is nothing to start yet.
        Object listed = component.config.getValue("adNetworks");
        if (listed == null) {
            return Unit.INSTANCE;
        }
        List<AdNetworkConfig> configs;
        try {
            JsonAdapter<List<AdNetworkConfig>> adapter =
                    component.moshi.adapter(Types.newParameterizedType(List.class, AdNetworkConfig.class));
            // Moshi throws a RuntimeException (such as JsonDataException) when the value does not
            // match a list of AdNetworkConfig, so a bad list is logged and skipped.
            configs = adapter.fromJsonValue(listed);
        } catch (RuntimeException e) {
            Logger.INSTANCE.error("Mediator", "Adapter", "Invalid ad network list in the config.", e);
            return Unit.INSTANCE;
        }
        for (AdNetworkConfig config : configs) {
            for (Object candidate : ComponentRegistry.adapterInitializers) {
                AdapterInitializer<?> initializer = (AdapterInitializer<?>) candidate;
                // The network is marked only when an initializer matches it, so a listed network
                // with no initializer is rechecked each run; if two initializers serve one network
                // only the first starts.
                if (initializer.getAdNetwork() == config.name && started.add(config.name)) {
                    try {
                        initializer.start(UiUtils.coreComponent, context, config,
                                new InitializationCallbackImpl(this, config.name));
                    } catch (Exception e) {
                        // Unmarking lets the next startAdapters try this network again.
                        started.remove(config.name);
                        Logger.INSTANCE.error("Mediator", "Adapter", "Adapter initialization failed.", e,
                                new Pair<>("Network", config.name));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    void adapterFailed(AdNetworkType network) {
        // Lets a network whose start failed later be retried by the next startAdapters.
        started.remove(network);
    }

    @Override
    public void requestAd(AdType type, String zoneId, int count, int bannerType, boolean multiple,
                          ResultCallback callback) {
        // Catches networks the config gained but that have not started yet; the method is
        // synchronized, so it cannot overlap a config-triggered run.
        startAdapters();
        Waterfall waterfall;
        try {
            // Blocking network call on the current thread; non-2xx answers arrive here as
            // IOException, and an unset server URL as IllegalStateException.
            waterfall = fetchWaterfall(type, zoneId, count);
        } catch (IOException | RuntimeException e) {
            Logger.INSTANCE.warn("Mediator", "Unable to get the waterfall.", new Pair<>("Zone", zoneId),
                    new Pair<>("Reason", e.getMessage()));
            fail(callback, "Unable to get the waterfall: " + e.getMessage());
            return;
        }
        List<String> ids = new ArrayList<>();
        // One random UUID per ad asked for, e.g. count 3 gives three ids; count 0 gives an empty
        // list.
        for (int i = 0; i < count; i++) {
            ids.add(UUID.randomUUID().toString());
        }
        MainThread.post(() -> {
            // holder.activity is read when this runs on the main thread, not when the request was
            // made.
            waterfall.load((AdRegistry) adRegistry.value, holder.activity, ids, bannerType, multiple, callback);
            return Unit.INSTANCE;
        });
    }

    private Waterfall fetchWaterfall(AdType type, String zoneId, int count) throws IOException {
        AdComponent component = UiUtils.getAdComponent();
        // The impressions sent are those counted for this type by emit in this session.
        WaterfallRequest request = new WaterfallRequest(zoneId, type, count,
                String.valueOf(component.connectivity.getNetworkType()), ConsentStore.status,
                component.stats.getImpressions(type));
        Response<WaterfallResponse> response = service(component).getWaterfall(request).execute();
        WaterfallResponse body = response.body();
        // A non-2xx status or an empty body both fail, e.g. status 500 gives "The ad server
        // answered 500."
        if (!response.isSuccessful() || body == null) {
            throw new IOException("The ad server answered " + response.code() + ".");
        }
        List<AdNetworkAdConfig> steps = new ArrayList<>();
        if (body.waterfall != null) {
            // A missing waterfall gives an empty step list, and raw steps that resolve to null are
            // dropped.
            for (RawAdNetworkAdConfig raw : body.waterfall) {
                AdNetworkAdConfig step = raw.resolve();
                if (step != null) {
                    steps.add(step);
                }
            }
        }
        return new Waterfall(zoneId, type, steps);
    }

    private synchronized WaterfallService service(AdComponent component) {
        // Built on first use, so a base URL set after construction but before the first request is
        // still picked up.
        if (service == null) {
            service = NetworkSettings.retrofit(component.moshi.moshi).create(WaterfallService.class);
        }
        return service;
    }

    @Override
    public void showBannerAd(String adId, int bannerType) {
        String message = "Unable to show " + AdType.BANNER + " ad.";
        AdFillInfo fill = ((AdRegistry) adRegistry.value).getFill(adId);
        Activity activity = holder.activity;
        // The id must be known and filled as a banner.
        if (fill == null || fill.type != AdType.BANNER) {
            ServiceProvider.logError("No banner ad was found with the provided id.", message);
        } else if (activity == null) {
            ServiceProvider.logError("Activity instance is required", message);
        } else {
            AdAdapter adapter = ((AdRegistry) adRegistry.value).findAdapter(fill.type, fill.network);
            // Only adapters implementing NativeAdAdapter can show banners; any other adapter is
            // logged and skipped.
            if (adapter instanceof NativeAdAdapter) {
                ShowCallback callback = new ShowCallback(this, adId, 7);
                // The activity is captured now, then the show runs on the main thread.
                MainThread.post(() -> {
                    ((NativeAdAdapter) adapter).show(adId, bannerType, activity, callback);
                    return Unit.INSTANCE;
                });
            } else {
                ServiceProvider.logError("The " + fill.network + " adapter can not show banner ads.", message);
            }
        }
    }

    @Override
    public void setUserConsent(boolean given, ResultCallback callback) {
        ((ConsentManager) consent.value).update(given ? ConsentType.GIVEN : ConsentType.DENIED);
        MainThread.post(() -> {
            callback.onSuccess(given);
            return Unit.INSTANCE;
        });
    }

    // Sends an ad event (an AdEventEmitter code) to the app, if a Flutter handler is listening.
    // Impressions (1, 3, 5, 8) count in the session's ad stats.
    public void emit(String adId, int code) {
        // Codes map to the type shown, e.g. 3 counts a REWARDED impression; other codes, such as 4
        // for a native click, count nothing.
        AdType shown = code == 1 ? AdType.INTERSTITIAL : code == 3 ? AdType.REWARDED
                : code == 5 ? AdType.NATIVE : code == 8 ? AdType.BANNER : null;
        if (shown != null) {
            UiUtils.getAdComponent().stats.recordImpression(shown);
        }
        // A local copy, so the null check and the post use the same handler even if events changes
        // meanwhile.
        AdsModule module = events;
        if (module != null) {
            MainThread.post(new AdEventEmitter(module, adId, code));
        }
    }
}
