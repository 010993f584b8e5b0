// Stand-in for Firebase Messaging's set-up step that starts topic syncing.
package unnamed;

public final class SetupState {
    public final TopicsStore topicsStore;

    public SetupState(TopicsStore topicsStore) {
        this.topicsStore = topicsStore;
    }
}
