/*
 * Static holder for the core's shared instances. core() looks up the registered component and
 * throws until it exists. The synchronized getters build the report store, event hub and lifecycle
 * tracker on their first call and return that same object afterwards. The event source and hub
 * live in fields of ContextProvider and ViewCache, and EventDispatcher.raise reads the hub field
 * directly, so its events wait in its pending list until eventHub() first runs.
 */
package unnamed;

import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.report.ReportStore;

import java.util.concurrent.TimeUnit;

// The core's shared instances, each built on first use, and time-span helpers.
public final class CoreHolder {
    public static ApplicationInfoProvider applicationInfoProvider;
    public static MoshiBuilder moshiBuilder;
    public static ReportListener reportListener;
    private static ReportStore reportStore;
    private static AppLifecycleTracker lifecycleTracker;
    // The billboard adapter's shared instances (set while it is built and initialized).
    public static CoreComponent coreComponent;
    public static AdPreferences preferences;
    public static SdkConfig billboardConfig;
    public static ThreadLimiter threadLimiter;

    private CoreHolder() {
    }

    public static CoreComponentImpl core() {
        // The cast assumes the registered CoreComponent is a CoreComponentImpl; any other
        // implementation throws ClassCastException.
        CoreComponentImpl core = (CoreComponentImpl) ComponentRegistry.get(CoreComponent.class);
        if (core == null) {
            throw new TapsellException("Tapsell core is not initialized");
        }
        return core;
    }

    public static AdKeyProvider getAdKeyProvider() {
        return core().storage;
    }

    public static TaskScheduler getTaskScheduler() {
        return core().taskScheduler;
    }

    public static synchronized EventSource eventSource() {
        if (ContextProvider.eventSource == null) {
            ContextProvider.eventSource = new ReportEventSource();
        }
        return ContextProvider.eventSource;
    }

    public static synchronized EventHub eventHub() {
        if (ViewCache.eventHub == null) {
            // Calling eventSource() here works because both methods lock the same class monitor,
            // which Java lets the holding thread take again.
            ViewCache.eventHub = new EventHub(eventSource());
        }
        return ViewCache.eventHub;
    }

    public static synchronized ReportStore getReportStore() {
        if (reportStore == null) {
            CoreComponentImpl core = core();
            // core() runs first, so asking for the store before the core is registered throws
            // TapsellException and leaves the field null for a later call.
            reportStore = new ReportStore(core.taskScheduler, core.config, eventHub(), core.storage, core.getMoshi());
        }
        return reportStore;
    }

    public static synchronized AppLifecycleTracker lifecycleTracker() {
        if (lifecycleTracker == null) {
            lifecycleTracker = new AppLifecycleTracker(core().getContext());
        }
        return lifecycleTracker;
    }

    // Milliseconds of a monotonic clock.
    public static long now() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /**
     * For example minutes(5) gives TimeSpan(5, MINUTES); fromMillis and durationOf build the same
     * millisecond span.
     */
    public static TimeSpan minutes(long minutes) {
        return new TimeSpan(minutes, TimeUnit.MINUTES);
    }

    public static TimeSpan fromMillis(long millis) {
        return new TimeSpan(millis, TimeUnit.MILLISECONDS);
    }

    public static TimeSpan durationOf(long millis) {
        return new TimeSpan(millis, TimeUnit.MILLISECONDS);
    }

    public static TimeSpan toDuration(long seconds) {
        return new TimeSpan(seconds, TimeUnit.SECONDS);
    }
}
