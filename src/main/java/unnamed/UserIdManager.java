package unnamed;

// The user id and the event that tells it changed.
public final class UserIdManager {
    public final UserIdStore userIdStore;
    public final CoreEvents events;

    public UserIdManager(UserIdStore userIdStore, CoreEvents events) {
        this.userIdStore = userIdStore;
        this.events = events;
    }
}
