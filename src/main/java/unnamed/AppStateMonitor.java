package unnamed;

// Watches app opens to register the install (fetch its first user id) while it has none; its
// app-open observer starts the REGISTRATION task.
public final class AppStateMonitor {
    public final AppLifecycleTracker tracker;
    public final SdkConfig config;
    // The stored user-id values; empty until the install is registered.
    public final ValueMap values;
    public final TaskScheduler scheduler;

    public AppStateMonitor(AppLifecycleTracker tracker, SdkConfig config, ValueMap values, TaskScheduler scheduler) {
        this.tracker = tracker;
        this.config = config;
        this.values = values;
        this.scheduler = scheduler;
    }
}
