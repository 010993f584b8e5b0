package unnamed;

import android.content.Context;

import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterBridge;

/**
 * Shared static holders of the SDK's modules (each module adds its own members).
 */
public final class AppContextHolder {
    // Set by the legacy adapter's buildComponent; its providers are made with its context.
    public static CoreComponent coreComponent;
    // The legacy adapter's banner provider, made once.
    public static BannerAdManager bannerManager;
    // The bridge that carries events to the Flutter side, made once.
    public static BillboardFlutterBridge flutterBridge;
    // The SDK's application context (UiUtils.getAdManager): context once taken from instance.
    public static Context context;
    public static AppContext instance;
    private static AppStateMonitor appStateMonitor;

    private AppContextHolder() {
    }

    // The core's app-state monitor, built once.
    public static synchronized AppStateMonitor monitor() {
        if (appStateMonitor == null) {
            CoreComponentImpl core = CoreHolder.core();
            appStateMonitor = new AppStateMonitor(CoreHolder.lifecycleTracker(), core.config, core.userIdManager.userIdStore.values, core.taskScheduler);
        }
        return appStateMonitor;
    }
}
