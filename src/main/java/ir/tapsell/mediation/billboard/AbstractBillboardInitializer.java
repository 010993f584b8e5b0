/*
 * Wires the Tapsell billboard adapter into mediation in two phases. buildComponent checks that a
 * required component is registered, adds billboard JSON adapters to the core Moshi instance, and
 * stores the core component, default preferences and a thread limiter in static holders.
 * initialize then reads those holders: it starts the billboard core with its periodic and sync
 * tasks, creates each shared billboard object on first use, and subscribes it to event streams of
 * its AdCache. Finally it reports the registry from the subclass through the callback.
 * buildComponent must run first, because initialize throws on branches that read holders still
 * unset.
 */
package ir.tapsell.mediation.billboard;

import android.content.Context;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.billboard.ad.callback.CallbackHandler;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;
import ir.tapsell.mediation.billboard.ad.event.EventManager;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.mediation.core.moshi.JsonRegistry;

import unnamed.AdCache;
import unnamed.AdCacheWatcher;
import unnamed.AdPreferences;
import unnamed.AdKeyProvider;
import unnamed.AdRequester;
import unnamed.AdTracker;
import unnamed.AdapterContext;
import unnamed.AdapterRegistry;
import unnamed.BillboardAdEvents;
import unnamed.BillboardComponent;
import unnamed.BillboardCore;
import unnamed.BillboardFunctions;
import unnamed.CallbackList;
import unnamed.CacheStore;
import unnamed.ComponentHolder;
import unnamed.ComponentRegistry;
import unnamed.ConfigCache;
import unnamed.ConfigCallback;
import unnamed.ContextProvider;
import unnamed.CoreComponent;
import unnamed.CoreComponentImpl;
import unnamed.CoreHolder;
import unnamed.Debouncer;
import unnamed.EventCallback;
import unnamed.FlutterCache;
import unnamed.HandlerHolder;
import unnamed.Hooks;
import unnamed.IndexedLambda;
import unnamed.InitializationCallback;
import unnamed.MultiCaseLambda;
import unnamed.PrefsHolder;
import unnamed.RetryTask;
import unnamed.SdkConfig;
import unnamed.ServiceProvider;
import unnamed.SharedInstances;
import unnamed.SingletonProvider;
import unnamed.Subscriptions;
import unnamed.TaggedLambda;
import unnamed.TaskScheduler;
import unnamed.ThreadLimiter;
import unnamed.UiUtils;
import unnamed.WatcherHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractBillboardInitializer extends AdapterInitializer<ServiceProvider>
{
    
    public final Class<ServiceProvider> componentType = ServiceProvider.class;
    public final AdNetworkType adNetwork = AdNetworkType.Tapsell;
    
    @Override
    public final ServiceProvider buildComponent(CoreComponent coreComponent, AdapterContext options)
            throws ComponentNotAvailableException
    {
        // Only the presence of AdRequester is checked; the instance is not used further here.
        AdRequester dependency = ComponentRegistry.get(AdRequester.class);
        if (dependency == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component ".concat("Sentry"));
        }
        ((CoreComponentImpl) coreComponent).getMoshi().register(Hooks.billboardAdapters);
        // Stored statically so initialize can reach it. Every branch in initialize that reads it
        // while it is still null throws UninitializedPropertyAccessException.
        CoreHolder.coreComponent = coreComponent;
    
        // Default preferences are created once and reused on later calls. They are then wrapped in
        // the PrefsHolder that initialize falls back to when CoreHolder.preferences is unset.
        AdPreferences prefs = FlutterCache.defaultPreferences;
        if (prefs == null) {
            prefs = new AdPreferences(3);
            FlutterCache.defaultPreferences = prefs;
        }
        ContextProvider.instance = new PrefsHolder(prefs, 15);
        CoreHolder.threadLimiter = new ThreadLimiter(5);
        
        // A fresh provider on each call. initialize uses it only for a type and null check and
        // through static accessors, while the objects it builds live in static holders.
        return new SingletonProvider();
    }
    
    @Override
    public final AdNetworkType getAdNetwork()
    {
        return adNetwork;
    }
    
    @Override
    public final Class<ServiceProvider> getComponentType()
    {
        return componentType;
    }
    
    @Override
    public final void initialize(Context context,
                                 AdNetworkConfig adNetworkConfig,
                                 InitializationCallback initComponent)
    {
        // The app key from the network config is published statically before any billboard object
        // is started.
        UiUtils.appKey = adNetworkConfig.appKey;
        
        ((SingletonProvider) getComponent()).getClass();
        BillboardCore billboard = ComponentHolder.getBillboardCore();
        billboard.init();
        
        ((CallbackList) billboard.tracker.callbacks).add(new MultiCaseLambda(billboard, 15));
    
        // The periodic task only asks the core to schedule config capture if it is enabled. The
        // lambda returns Unit because the task takes a Kotlin function.
        billboard.taskQueue.launchPeriodic(() -> {
            billboard.scheduleConfigCaptureTaskIfEnabled();
            return Unit.INSTANCE;
        });
    
        TaskScheduler.launch(billboard.scheduler, BillboardFunctions.startSync, null, null, null, 14);
    
        // Shared instances are created lazily on first use.
        ((SingletonProvider) getComponent()).getClass();
        // Each block from here follows one pattern. It takes an object from its static holder,
        // builds it on first use from the shared AdCache, preferences and, where needed, the app
        // context, stores it, then subscribes handlers to events of its AdCache.
        BillboardAdEvents activityHolder = FlutterCache.activityHolder;
        if (activityHolder == null) {
            CoreComponent coreComponent = CoreHolder.coreComponent;
            if (coreComponent == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; it only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            Context appContext = ((CoreComponentImpl) coreComponent).getContext();
            // The shared AdCache is created by whichever block first finds it null, and every
            // later block reuses that instance.
            AdCache sharedCache = SharedInstances.adCache;
            if (sharedCache == null) {
                sharedCache = new AdCache();
                SharedInstances.adCache = sharedCache;
            }
            // Preferences come from CoreHolder if already set, otherwise from the PrefsHolder
            // stored by buildComponent. They are then cached in CoreHolder, so later blocks skip
            // the fallback.
            AdPreferences preferences = CoreHolder.preferences;
            if (preferences == null) {
                PrefsHolder prefsHolder = ContextProvider.instance;
                if (prefsHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                preferences = (AdPreferences) prefsHolder.value;
                CoreHolder.preferences = preferences;
            }
            activityHolder = new BillboardAdEvents(appContext, 18, sharedCache, preferences);
            FlutterCache.activityHolder = activityHolder;
        }
        AdCache adCache = (AdCache) activityHolder.adCache;
        // Six subscriptions to six different streams of the same cache, each lambda built with the
        // same holder and its own index from 0 to 5.
        Subscriptions.subscribe(adCache.onLoaded, new IndexedLambda(activityHolder, 0));
        Subscriptions.subscribe(adCache.onShown, new IndexedLambda(activityHolder, 1));
        Subscriptions.subscribe(adCache.onClosed, new IndexedLambda(activityHolder, 2));
        Subscriptions.subscribe(adCache.onClicked, new IndexedLambda(activityHolder, 3));
        Subscriptions.subscribe(adCache.onRewarded, new IndexedLambda(activityHolder, 4));
        Subscriptions.subscribe(adCache.onExpiring, new IndexedLambda(activityHolder, 5));
    
        ((SingletonProvider) getComponent()).getClass();
        AdTracker tracker = SharedInstances.tracker;
        if (tracker == null) {
            CoreComponent coreComponent = CoreHolder.coreComponent;
            if (coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            Context appContext = ((CoreComponentImpl) coreComponent).getContext();
            AdCache sharedCache = SharedInstances.adCache;
            if (sharedCache == null) {
                sharedCache = new AdCache();
                SharedInstances.adCache = sharedCache;
            }
            AdPreferences preferences = CoreHolder.preferences;
            if (preferences == null) {
                PrefsHolder prefsHolder = ContextProvider.instance;
                if (prefsHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                preferences = (AdPreferences) prefsHolder.value;
                CoreHolder.preferences = preferences;
            }
            // The billboard SdkConfig is built on first use from the key billboard-config, the ad
            // key provider and the core Moshi that buildComponent extended, and later blocks reuse
            // it from CoreHolder.
            SdkConfig billboardConfig = CoreHolder.billboardConfig;
            if (billboardConfig == null) {
                if (CoreHolder.coreComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                    throw null;
                }
                AdKeyProvider storageProvider = CoreHolder.getAdKeyProvider();
                CoreComponent configCore = CoreHolder.coreComponent;
                if (configCore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                    throw null;
                }
                JsonRegistry moshi = ((CoreComponentImpl) configCore).getMoshi();
                billboardConfig = new SdkConfig("billboard-config", storageProvider, moshi);
                CoreHolder.billboardConfig = billboardConfig;
            }
            tracker = new AdTracker(appContext, sharedCache, preferences, billboardConfig);
            SharedInstances.tracker = tracker;
        }
        AdCache adCache1 = (AdCache) tracker.adCache;
        Subscriptions.subscribe(adCache1.onLoaded, new TaggedLambda(tracker, 23));
    
        ((SingletonProvider) getComponent()).getClass();
        // The primary and secondary CacheStore are only fetched here, not built, and each gets its
        // own subscription to onExpiring.
        CacheStore bundle = SingletonProvider.getCacheStore();
        AdCache adCache2 = bundle.adCache;
        Subscriptions.subscribe(adCache2.onExpiring, new TaggedLambda(bundle, 11));
    
        ((SingletonProvider) getComponent()).getClass();
        CacheStore bundle2 = SingletonProvider.getSecondaryCacheStore();
        AdCache adCache3 = bundle2.adCache;
        Subscriptions.subscribe(adCache3.onExpiring, new TaggedLambda(bundle2, 28));
    
        ((SingletonProvider) getComponent()).getClass();
        // ConfigCache is built from the shared AdCache and preferences only, without the app
        // context.
        ConfigCache configCache = ComponentHolder.configCache;
        if (configCache == null) {
            AdCache sharedCache = SharedInstances.adCache;
            if (sharedCache == null) {
                sharedCache = new AdCache();
                SharedInstances.adCache = sharedCache;
            }
            AdPreferences preferences = CoreHolder.preferences;
            if (preferences == null) {
                PrefsHolder prefsHolder = ContextProvider.instance;
                if (prefsHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                preferences = (AdPreferences) prefsHolder.value;
                CoreHolder.preferences = preferences;
            }
            configCache = new ConfigCache(sharedCache, 26, preferences);
            ComponentHolder.configCache = configCache;
        }
        AdCache adCache4 = (AdCache) configCache.adCache;
        Subscriptions.subscribe(adCache4.onData, new ConfigCallback(configCache, 4));
    
        ((SingletonProvider) getComponent()).getClass();
        // EventManager is fetched, not built. Its debouncer duration is set before the callback
        // subscribes to it.
        EventManager eventManager = FlutterCache.getEventManager();
        SdkConfig config = eventManager.config;
        AdCache adCache5 = eventManager.adCache;
        Debouncer debouncer = eventManager.debouncer;
    
        // eventDebounceTime from the event manager's config overrides the default
        // durationOf(300L).
        debouncer.setValue(config.getDuration("eventDebounceTime", CoreHolder.durationOf(300L)));
        Subscriptions.subscribe(debouncer, new EventCallback(eventManager, 0));
    
        Subscriptions.subscribe(adCache5.onImpression, new EventCallback(eventManager, 1));
        Subscriptions.subscribe(adCache5.onRewarded, new EventCallback(eventManager, 2));
        Subscriptions.subscribe(adCache5.onSession, new EventCallback(eventManager, 3));
        Subscriptions.subscribe(adCache5.onData, new EventCallback(eventManager, 4));

        // A retry task is launched only when the pending collection is non-empty. Its retry count
        // is eventRequestRetryCount from the config, defaulting to 2.
        if (!eventManager.pending.isEmpty()) {
            TaskScheduler eventScheduler = eventManager.taskScheduler;
            int retryCount = config.getInt("eventRequestRetryCount", 2);
            TaskScheduler.launch(eventScheduler, new RetryTask(retryCount), null, null, null, 14);
        }
    
        ((SingletonProvider) getComponent()).getClass();
        CallbackHandler callbackHandler = HandlerHolder.callbackHandler;
        // CallbackHandler needs the shared AdCache, an AdCacheWatcher created once over that same
        // cache, preferences, the trigger scheduler and the core task scheduler, so each of these
        // is resolved first.
        if (callbackHandler == null) {
            AdCache sharedCache = SharedInstances.adCache;
            if (sharedCache == null) {
                sharedCache = new AdCache();
                SharedInstances.adCache = sharedCache;
            }
            AdCacheWatcher watcher = WatcherHolder.watcher;
            if (watcher == null) {
                watcher = new AdCacheWatcher(sharedCache);
                WatcherHolder.watcher = watcher;
            }
            AdPreferences preferences = CoreHolder.preferences;
            if (preferences == null) {
                PrefsHolder prefsHolder = ContextProvider.instance;
                if (prefsHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                preferences = (AdPreferences) prefsHolder.value;
                CoreHolder.preferences = preferences;
            }
            TriggerScheduler triggerScheduler = HandlerHolder.getTriggerScheduler();
            if (CoreHolder.coreComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }
            TaskScheduler handlerActivity = CoreHolder.getTaskScheduler();
            callbackHandler = HandlerHolder.callbackHandler =
                    new CallbackHandler(sharedCache, watcher, preferences, triggerScheduler, handlerActivity);
        }
        AdCache adCache6 = callbackHandler.adCache;
        Subscriptions.subscribe(adCache6.onLoaded, new TaggedLambda(callbackHandler, 16));
    
        ((SingletonProvider) getComponent()).getClass();
        BillboardComponent billboardComponent = SharedInstances.getBillboardComponent();
        Debouncer registry = billboardComponent.reportDebouncer;
        // callbackReportDebounceTime from the billboard component's config, defaulting to
        // toDuration(3L), sets the report debouncer before it is subscribed.
        registry.setValue(billboardComponent.config
                                  .getDuration("callbackReportDebounceTime",
                                               CoreHolder.toDuration(3L)));
        Subscriptions.subscribe(registry, new TaggedLambda(billboardComponent, 17));
        // The report sync is launched only when callback reports are already queued.
        if (!billboardComponent.callbackReports.isEmpty()) {
            TaskScheduler.launch(billboardComponent.taskScheduler,
                                  BillboardFunctions.reportSync, null, null, null, 14);
        }

        // The subclass supplies the registry, and it is registered only after every subscription
        // above exists.
        AdapterRegistry adapter = createAdapterRegistry();
        // If any step above throws, onSuccess is never called and the registry is not reported.
        initComponent.onSuccess(adapter);
    }
    
    /**
     * Called once per initialize, at its end; the returned registry is what onSuccess receives.
     */
    public abstract AdapterRegistry createAdapterRegistry();
}
