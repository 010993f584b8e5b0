/*
 * Sets up the mediation SDK in two phases. preInitialize looks up the Core, AdRequester and
 * AdEventLogger components and stores them in static UiUtils fields. It then validates the
 * application key from the manifest metadata, emits PRE_INITIALIZED and registers a new
 * MediatorImpl under "Mediator". postInitialize reads those UiUtils fields, so it depends on
 * preInitialize having run first; it installs the optional proxy selector, wires diagnostics,
 * starts trusted-time sync, hooks lifecycle observers and configures report sending. Several
 * shared helpers live in static fields, are created on first use and are reused by later calls.
 */
package ir.tapsell.mediation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.mediation.clock.Clock;
import ir.tapsell.mediation.report.ReportStore;
import ir.tapsell.mediation.sentry.SentryClient;
import ir.tapsell.sdk.s0;
import ir.tapsell.sdk.u0;

import java.net.ProxySelector;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import unnamed.AdDisplay;
import unnamed.AdEventLogger;
import unnamed.AdRequester;
import unnamed.ApiAvailability;
import unnamed.ApiAvailabilityBase;
import unnamed.AppContextHolder;
import unnamed.AppLifecycleTracker;
import unnamed.AppStateMonitor;
import unnamed.ApplicationInfoProvider;
import unnamed.ChangeNotifier;
import unnamed.ClockCallback;
import unnamed.ComponentInitializer;
import unnamed.ComponentReference;
import unnamed.ComponentRegistry;
import unnamed.ConfigurableProxySelector;
import unnamed.ConnectionResults;
import unnamed.ContextProvider;
import unnamed.CoreComponent;
import unnamed.CoreComponentImpl;
import unnamed.CoreHolder;
import unnamed.EventDispatcher;
import unnamed.EventHub;
import unnamed.EventSource;
import unnamed.FailureListener;
import unnamed.FlutterCache;
import unnamed.FlutterPlatform;
import unnamed.ImmediateExecutor;
import unnamed.LifecycleNotifier;
import unnamed.ListFactory;
import unnamed.ListenerRegistry;
import unnamed.Errors;
import unnamed.MainExecutor;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.MediatorSubComponents;
import unnamed.MoshiBuilder;
import unnamed.MultiCaseLambda;
import unnamed.PendingEventList;
import unnamed.PendingTask;
import unnamed.PlatformHolder;
import unnamed.ReportListener;
import unnamed.ReportSender;
import unnamed.ReportSubscriber;
import unnamed.ReportTasks;
import unnamed.ReportTrigger;
import unnamed.SdkConfig;
import unnamed.SdkExecutors;
import unnamed.Logger;
import unnamed.ReportEventSource;
import unnamed.SuccessListener;
import unnamed.SwitchRunnable;
import unnamed.SyncState;
import unnamed.TaskScheduler;
import unnamed.TaskContinuation;
import unnamed.TaskExecutors;
import unnamed.TimeSpan;
import unnamed.TimeSyncAction;
import unnamed.TimeSyncTask;
import unnamed.TrustedTimeClient;
import unnamed.TrustedTimeClientFactory;
import unnamed.TrustedTimeHolder;
import unnamed.UiUtils;
import unnamed.ValueSupplier;
import unnamed.ViewCache;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class MediatorInitializer extends ComponentInitializer {
    /**
     * Created in preInitialize and registered there as the Mediator component; it stays null until
     * that call succeeds.
     */
    public MediatorImpl mediatorComponent;

    @Override
    public List<ComponentReference> getSubComponents() {
        return MediatorSubComponents.ALL;
    }

    @Override
    public void postInitialize(Context context) {
        // Throws NullPointerException on a null context before any setup runs.
        context.getClass();
        // The proxy selector is built from the core config on first use and cached in
        // FlutterCache, so later readers, including the diagnostics setup below, share one
        // instance.
        ConfigurableProxySelector proxySelector = FlutterCache.proxySelector;
        if (proxySelector == null) {
            SdkConfig coreConfig = ((CoreComponentImpl) UiUtils.coreComponent).coreConfig();
            proxySelector = new ConfigurableProxySelector(coreConfig);
            FlutterCache.proxySelector = proxySelector;
        }
        SdkConfig proxyConfig = proxySelector.config;
        // The listener is registered on every call, whatever the proxyEnabled flag checked next
        // says.
        MultiCaseLambda proxyConfigListener = new MultiCaseLambda(proxySelector, 9);
        ((ChangeNotifier) proxyConfig.changeNotifier).addListener(proxyConfigListener);
        // The JVM-wide default is replaced only when proxyEnabled is true (it defaults to false)
        // and the selector holds at least one proxy; for example, an enabled flag with an empty
        // proxy list leaves the default as it was.
        if (proxyConfig.getBoolean("proxyEnabled", false) && !proxySelector.proxies.isEmpty()) {
            try {
                // The previous default is stored on the selector before the selector replaces it,
                // and the log records whether a previous default existed.
                ProxySelector defaultSelector = proxySelector.defaultSelector = ProxySelector.getDefault();
                Logger logger = Logger.INSTANCE;
                Boolean hasDefault = defaultSelector != null;
                Pair[] fields = new Pair[2];
                fields[0] = new Pair<>("HasDefault", hasDefault);
                String proxies = proxySelector.proxies.toString();
                fields[1] = new Pair<>("Proxies", proxies);
                logger.info("Proxy", "Setting proxy selector.", fields);
                ProxySelector.setDefault(proxySelector);
            } catch (Exception e) {
                Logger.INSTANCE.error("Proxy", "Error trying to set default proxy selector", e);
            }
        }
        // The diagnostics reporter is created once and cached in u0.diagnostics. It is built from
        // the Sentry client, the report store and the shared proxy selector, which is created here
        // too if it is still missing.
        ReportDiagnostics reporter = u0.diagnostics;
        if (reporter == null) {
            SentryClient sentryClient = AdRequester.getSentryClient();
            ReportStore reportStore = CoreHolder.getReportStore();
            ConfigurableProxySelector reporterProxySelector = FlutterCache.proxySelector;
            if (reporterProxySelector == null) {
                SdkConfig coreConfig = ((CoreComponentImpl) UiUtils.coreComponent).coreConfig();
                reporterProxySelector = new ConfigurableProxySelector(coreConfig);
                FlutterCache.proxySelector = reporterProxySelector;
            }
            reporter = new ReportDiagnostics(sentryClient, reportStore, reporterProxySelector);
            u0.diagnostics = reporter;
        }
        ((ListenerRegistry) reporter.sentry.diagnostics).listeners.add(reporter);
        // Takes the clock from the clock component's provider. Its holder supplies the
        // trusted-time sync task whose state controls the rest of this method.
        Clock clock = UiUtils.clockComponent.clockProvider.get();
        TimeSyncTask syncTask = ((TrustedTimeHolder) clock.holder.getValue()).syncTask;
        // A STOPPED sync task skips everything below, including the lifecycle and report wiring,
        // and goes straight to the Errors.fail call.
        if (syncTask.state.get() != SyncState.STOPPED) {
            // A sync action is queued on the background executor only when the task is not already
            // SYNCING, so no second action is queued while one is in progress.
            if (syncTask.state.get() != SyncState.SYNCING) {
                TimeSyncAction syncAction = new TimeSyncAction(syncTask, 0);
                SdkExecutors.background.execute(new SwitchRunnable(syncAction, 18));
            }
            TrustedTimeClient timeClient = clock.client;
            ApiAvailabilityBase availability = ApiAvailability.INSTANCE;
            Context clockContext = (Context) timeClient.context;
            // A nonzero availability result means Play services cannot be used; the code is logged
            // in readable form and no trusted-time client is created.
            int resultCode = availability.checkAvailable(clockContext, ApiAvailabilityBase.requiredVersion);
            if (resultCode != 0) {
                Logger logger = Logger.INSTANCE;
                AtomicBoolean gmsFlag = com.google.android.gms.common.a.a;
                Pair[] fields = new Pair[1];
                String info = ConnectionResults.describe(resultCode);
                fields[0] = new Pair<>("info", info);
                logger.warn("Clock", "trusted-time client initialization skipped because gms is not available.", fields);
            } else {
                AtomicBoolean gmsFlag = com.google.android.gms.common.a.a;
                int versionCode;
                try {
                    // Reads the installed Play services version. A missing package is treated as
                    // version 0, which always falls below the threshold checked next.
                    PackageInfo packageInfo = clockContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                    versionCode = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
                    versionCode = 0;
                }
                // older Play services builds cannot provide trusted time
                if (versionCode < 242335031) {
                    Logger logger = Logger.INSTANCE;
                    Pair[] fields = new Pair[2];
                    Integer version = versionCode;
                    fields[0] = new Pair<>("version", version);
                    AtomicBoolean gmsFlag2 = com.google.android.gms.common.a.a;
                    String info = ConnectionResults.describe(resultCode);
                    fields[1] = new Pair<>("info", info);
                    logger.warn("Clock", "trusted-time client initialization skipped because gms out-dated!", fields);
                } else {
                    // A new factory is built on each call; under the factory's lock, the client
                    // task is created once and cached on that factory instance.
                    TrustedTimeClientFactory clientFactory = new TrustedTimeClientFactory(clockContext);
                    Context applicationContext = clockContext.getApplicationContext();
                    PendingTask clientTask;
                    synchronized (clientFactory.lock) {
                        clientTask = clientFactory.cachedTask;
                        if (clientTask == null) {
                            clientTask = clientFactory.api.createClient(clientFactory.options).then(ImmediateExecutor.INSTANCE, new TaskContinuation(7));
                            clientFactory.cachedTask = clientTask;
                        }
                    }
                    // The client task is chained with AdDisplay on the application context. On
                    // success the result goes to ClockCallback on the main executor, and on
                    // failure FailureListener runs on the same executor.
                    PendingTask initTask = clientTask.then(ImmediateExecutor.INSTANCE, new AdDisplay(applicationContext, false));
                    ClockCallback clockCallback = new ClockCallback(timeClient, 7);
                    SuccessListener successListener = new SuccessListener(clockCallback);
                    MainExecutor mainExecutor = TaskExecutors.MAIN;
                    initTask.onSuccess(mainExecutor, successListener);
                    initTask.onFailure(mainExecutor, new FailureListener(25));
                }
            }
            // Runs whether or not the trusted-time client was created. Events queued before this
            // point are dispatched first, and then the dispatcher is observed for lifecycle
            // changes.
            EventDispatcher eventDispatcher = FlutterCache.eventDispatcher();
            PendingEventList pendingEvents = eventDispatcher.pendingEvents;
            if (!pendingEvents.isEmpty()) {
                eventDispatcher.dispatch(pendingEvents);
            }
            AppLifecycleTracker dispatcherTracker = eventDispatcher.tracker;
            MultiCaseLambda dispatcherObserver = new MultiCaseLambda(eventDispatcher, 5);
            ((LifecycleNotifier) dispatcherTracker.lifecycle).addObserver(dispatcherObserver);
            // The app-state monitor gets its own lifecycle observer on its own tracker.
            AppStateMonitor appStateMonitor = AppContextHolder.monitor();
            AppLifecycleTracker monitorTracker = appStateMonitor.tracker;
            MultiCaseLambda monitorObserver = new MultiCaseLambda(appStateMonitor, 16);
            ((LifecycleNotifier) monitorTracker.lifecycle).addObserver(monitorObserver);
            // The report listener, event hub and event source form a chain built on first use.
            // Each missing piece is created and cached, innermost first, and existing instances
            // are reused.
            ReportListener reportListener = CoreHolder.reportListener;
            if (reportListener == null) {
                EventHub eventHub = ViewCache.eventHub;
                if (eventHub == null) {
                    EventSource eventSource = ContextProvider.eventSource;
                    if (eventSource == null) {
                        eventSource = new ReportEventSource();
                        ContextProvider.eventSource = eventSource;
                    }
                    eventHub = new EventHub(eventSource);
                    ViewCache.eventHub = eventHub;
                }
                reportListener = new ReportListener(eventHub);
                CoreHolder.reportListener = reportListener;
            }
            // The report listener subscribes to the hub's lifecycle events.
            ListFactory.subscribe(((EventHub) reportListener.hub).events.lifecycleEvents, new ReportSubscriber(reportListener));
            ReportStore reportStore = CoreHolder.getReportStore();
            EventHub reportHub = reportStore.hub;
            SdkConfig reportConfig = reportStore.config;
            ReportSender reportSender = reportStore.sender;
            // The interval defaults to 15 minutes and the bulk count to 50 when the config has no
            // mediationReportInterval or mediationReportBulkCount entry. Each value is stored on
            // the sender before the trigger that follows it is subscribed.
            TimeSpan reportInterval = reportConfig.getDuration("mediationReportInterval", CoreHolder.minutes(15L));
            reportSender.intervalSupplier = new ValueSupplier(reportInterval, 27);
            ListFactory.subscribe(reportSender, new ReportTrigger(reportStore, 0));
            reportSender.bulkCount = reportConfig.getInt("mediationReportBulkCount", 50);
            ListFactory.subscribe(reportSender, new ReportTrigger(reportStore, 1));
            // Triggers 0 and 1 listen on the sender, 2 on ad events and 3 on session events, and
            // all four feed the same report store.
            ListFactory.subscribe(reportHub.events.adEvents, new ReportTrigger(reportStore, 2));
            ListFactory.subscribe(reportHub.events.sessionEvents, new ReportTrigger(reportStore, 3));
            // If reportStore.storedReports already holds entries, a send is launched now rather than waiting
            // for a trigger.
            if (!reportStore.storedReports.isEmpty()) {
                TaskScheduler.launch(reportStore.scheduler, ReportTasks.SEND, null, null, null, 14);
            }
            return;
        }
        // Reached only when the sync task is STOPPED.
        Errors.fail("Service already shutdown");
    }

    @Override
    public void preInitialize(Context context) {
        try {
            // All three component lookups must succeed before any static state is touched. A
            // missing component throws ComponentNotAvailableException naming Core, Sentry or
            // Clock, and UiUtils is left unchanged.
            context.getClass();
            CoreComponent coreComponent = (CoreComponent) ComponentRegistry.getComponent(CoreComponent.class);
            if (coreComponent == null) {
                String strConcat = "Could not obtain Tapsell component ".concat("Core");
                throw new ComponentNotAvailableException(strConcat);
            }
            AdRequester adRequester = (AdRequester) ComponentRegistry.getComponent(AdRequester.class);
            if (adRequester == null) {
                String strConcat2 = "Could not obtain Tapsell component ".concat("Sentry");
                throw new ComponentNotAvailableException(strConcat2);
            }
            AdEventLogger adEventLogger = (AdEventLogger) ComponentRegistry.getComponent(AdEventLogger.class);
            if (adEventLogger == null) {
                String strConcat3 = "Could not obtain Tapsell component ".concat("Clock");
                throw new ComponentNotAvailableException(strConcat3);
            }
            // postInitialize reads these static fields, so it relies on their having been set
            // here.
            UiUtils.coreComponent = coreComponent;
            UiUtils.sentryComponent = adRequester;
            UiUtils.clockComponent = adEventLogger;
            this.mediatorComponent = new MediatorImpl();
            // Application info is built once. The provider comes from CoreHolder or is made from
            // the core Moshi builder, and is then wrapped in an s0 and cached in
            // u0.applicationInfo.
            s0 infoHolder = u0.applicationInfo;
            if (infoHolder == null) {
                ApplicationInfoProvider applicationInfoProvider = CoreHolder.applicationInfoProvider;
                if (applicationInfoProvider == null) {
                    MoshiBuilder moshiBuilder = ((CoreComponentImpl) coreComponent).moshiBuilder();
                    applicationInfoProvider = new ApplicationInfoProvider(moshiBuilder);
                    CoreHolder.applicationInfoProvider = applicationInfoProvider;
                }
                infoHolder = new s0();
                infoHolder.provider = applicationInfoProvider;
                u0.applicationInfo = infoHolder;
            }
            BaseBundle bundle = ((ApplicationInfoProvider) infoHolder.provider).metaData;
            // A missing metadata bundle and a missing key both give null, which fails with
            // TapsellManifestException.
            String string4 = bundle != null ? bundle.getString("ir.tapsell.mediation.APPLICATION_KEY", null) : null;
            if (string4 == null) {
                Logger.INSTANCE.wtf("Tapsell", "Unable to find mediation app key in application manifest");
                throw new TapsellManifestException("Unable to find mediation app key in application manifest");
            }
            // the key must be either 24 hex digits or a UUID
            if (StringsKt.isBlank(string4) || !(Pattern.compile("^[a-fA-F0-9]{24}$").matcher(string4).matches() || Pattern.compile("^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}$").matcher(string4).matches())) {
                Logger.INSTANCE.wtf("Tapsell", "Invalid mediation app key provided in application manifest");
                throw new TapsellManifestException("Invalid mediation app key provided in application manifest");
            }
            // The key is stored, PRE_INITIALIZED is emitted and the Mediator is registered only
            // after validation passes; an invalid key leaves all three undone.
            ComponentRegistry.appKey = string4;
            ((CoreComponentImpl) UiUtils.coreComponent).lifecycle().emit(MediatorEvent.PRE_INITIALIZED);
            ComponentRegistry.register("Mediator", Mediator.class, this.mediatorComponent);
            FlutterPlatform previousPlatform = PlatformHolder.current;
            FlutterPlatform flutterPlatform = null;
            FlutterPlatform[] flutterPlatformArrValues = FlutterPlatform.values();
            int length = flutterPlatformArrValues.length;
            // Searches the enum for a constant named flutter, ignoring case. The first match wins,
            // and if none matches, PlatformHolder.current becomes Invalid.
            for (int i = 0; i < length; i++) {
                FlutterPlatform candidate = flutterPlatformArrValues[i];
                if (StringsKt.equals(candidate.name(), "flutter", true)) {
                    flutterPlatform = candidate;
                    break;
                }
            }
            PlatformHolder.current = flutterPlatform == null ? FlutterPlatform.Invalid : flutterPlatform;
        } catch (Throwable thrown) {
            // Every Throwable, including the exceptions thrown above, is rethrown as it is rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, propagates
     * without a throws clause. No value is ever returned, which lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
