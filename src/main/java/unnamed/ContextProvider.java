package unnamed;

/**
 * Shared static holders and helpers of the SDK's modules (each module adds its own members).
 */
public final class ContextProvider {
    // The legacy adapter's rewarded provider, made once.
    public static RewardedAdManager rewardedAdManager;
    // The billboard adapter's default preferences (instance) and the banner preferences.
    public static PrefsHolder instance;
    public static AdPreferences cachedPreferences;
    // The source of the report pipeline's events, made once (CoreHolder.eventSource()).
    public static EventSource eventSource;

    private ContextProvider() {
    }

    // The mediator component, or null after logging that the call it was needed for is dropped.
    public static Mediator getOrLog(String message) {
        Mediator mediator = ComponentRegistry.get(Mediator.class);
        if (mediator == null) {
            ServiceProvider.logError("Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                    message);
        }
        return mediator;
    }
}
