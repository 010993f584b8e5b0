package unnamed;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

/**
 * The billboard's core parts (storage: the user id store, config: the billboard config) and the
 * holder of its shared BillboardCore and ConfigCache.
 */
public final class ComponentHolder {
    public static ConfigCache configCache;
    private static BillboardCore billboardCore;

    public final UserIdStore storage;
    public final SdkConfig config;
    // Parts of other modules' holders merged under this name: a TaskScheduler or MoshiBuilder, a
    // WaterfallCache and a RequestClient (ActionLambda 5 and 8, MultiCaseLambda 6 and 22).
    public Object service;
    public Object waterfalls;
    public Object client;

    public ComponentHolder(UserIdStore storage, SdkConfig config) {
        this.storage = storage;
        this.config = config;
    }

    // Needs the core component; builds the billboard config when it is not built yet.
    public static synchronized BillboardCore getBillboardCore() {
        if (billboardCore == null) {
            CoreComponentImpl core = CoreHolder.core();
            SdkConfig config = CoreHolder.billboardConfig;
            if (config == null) {
                JsonRegistry moshi = core.getMoshi();
                config = new SdkConfig("billboard-config", core.storage, moshi);
                CoreHolder.billboardConfig = config;
            }
            billboardCore = new BillboardCore(core.taskScheduler, new ComponentHolder(core.userIdManager.userIdStore, config),
                    core.userIdManager.events.userIdChanged);
        }
        return billboardCore;
    }
}
