package unnamed;

import android.widget.ImageView;

// Shared instances, each built on first use.
public final class FlutterCache {
    public static ConfigurableProxySelector proxySelector;
    // The connectivity resolver of UiUtils.getAdComponent.
    public static NetworkTypeResolver networkTypeResolver;
    private static EventDispatcher eventDispatcher;
    // The billboard adapter's shared instances.
    public static BillboardAdEvents activityHolder;
    public static AdPreferences defaultPreferences;
    public static PendingAdMap pendingAdMap;
    private static ir.tapsell.mediation.billboard.ad.event.EventManager eventManager;

    private FlutterCache() {
    }

    // Lets go of an image view's picture once its ad is gone.
    public static void releaseImage(ImageView view) {
        view.setImageDrawable(null);
    }

    // Needs the billboard's core component and preferences (AbstractBillboardInitializer).
    public static synchronized ir.tapsell.mediation.billboard.ad.event.EventManager getEventManager() {
        if (eventManager == null) {
            eventManager = new ir.tapsell.mediation.billboard.ad.event.EventManager(SingletonProvider.getAdCache(),
                    CoreHolder.billboardConfig, CoreHolder.getAdKeyProvider(), CoreHolder.getTaskScheduler());
        }
        return eventManager;
    }

    // The 5 hash bits that pick a HashArrayNode slot at this shift.
    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    public static synchronized EventDispatcher eventDispatcher() {
        if (eventDispatcher == null) {
            CoreComponentImpl core = CoreHolder.core();
            eventDispatcher = new EventDispatcher(CoreHolder.lifecycleTracker(), core.config, core.taskScheduler);
        }
        return eventDispatcher;
    }
}
