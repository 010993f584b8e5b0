package unnamed;

// The SDK config as the config-fetch task updates it; a fetch tells the config's listeners.
public final class ConfigProvider {
    public final SdkConfig store;
    public final CoreEvents events;
    public final UserIdManager userIdManager;

    public ConfigProvider(SdkConfig store, CoreEvents events, UserIdManager userIdManager) {
        this.store = store;
        this.events = events;
        this.userIdManager = userIdManager;
        events.configFetched.subscribe(unit -> {
            store.changeNotifier.notifyChanged();
            return kotlin.Unit.INSTANCE;
        });
    }
}
