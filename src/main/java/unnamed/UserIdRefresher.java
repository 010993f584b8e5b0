package unnamed;

// Starts a user id refresh when the stored id differs from the config's.
public final class UserIdRefresher {
    public final ComponentHolder components;
    public final TaskScheduler scheduler;

    public UserIdRefresher(ComponentHolder components, TaskScheduler scheduler) {
        this.components = components;
        this.scheduler = scheduler;
    }
}
