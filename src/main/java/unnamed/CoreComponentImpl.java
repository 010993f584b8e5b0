/*
 * Builds the core's shared objects in one constructor, in dependency order, and hands them out
 * through getters and public final fields. The JSON registry feeds storage and config, storage
 * backs the user-id store, and one CoreEvents instance links the user-id manager and the config
 * provider.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.mediation.TypeAdapterRegistry;
import ir.tapsell.mediation.core.moshi.JsonRegistry;

// The core's shared parts, built once at SDK start.
public final class CoreComponentImpl implements CoreComponent {
    private final Context context;
    private final JsonRegistry moshi = new JsonRegistry();
    private final MoshiBuilder packages;
    private final Signal lifecycle = new Signal();
    private final InitTracker tracker = new InitTracker();
    private final AdStatsProvider adStats = new AdStatsProvider();
    public final AdKeyProvider storage;
    public final SdkConfig config;
    public final UserIdManager userIdManager;
    public final ConfigProvider configProvider;
    public final TaskScheduler taskScheduler;

    public CoreComponentImpl(Context context) {
        // Keeping the application context rather than the one passed in means an Activity handed
        // in is not held for the component's lifetime.
        this.context = context.getApplicationContext();
        // Type adapters are registered before storage and config receive the registry, so those
        // objects already see them on first use.
        moshi.register(TypeAdapterRegistry.instance);
        packages = new MoshiBuilder(this.context);
        storage = new AdKeyProvider(this.context, moshi);
        config = new SdkConfig("core-config", storage, moshi);
        CoreEvents events = new CoreEvents();
        userIdManager = new UserIdManager(new UserIdStore(storage), events);
        configProvider = new ConfigProvider(config, events, userIdManager);
        taskScheduler = new TaskScheduler(this.context);
    }

    public Context getContext() {
        return context;
    }

    public JsonRegistry getMoshi() {
        return moshi;
    }

    public SdkConfig coreConfig() {
        return config;
    }

    public MoshiBuilder moshiBuilder() {
        return packages;
    }

    // SDK lifecycle events, e.g. the mediator's pre-initialization.
    public Signal lifecycle() {
        return lifecycle;
    }

    public AdStatsProvider getAdStatsProvider() {
        return adStats;
    }

    @Override
    public InitTracker getTracker() {
        return tracker;
    }
}
