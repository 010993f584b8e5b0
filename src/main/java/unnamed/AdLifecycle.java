package unnamed;

// An ad's lifecycle state.
public final class AdLifecycle {
    public final Object state;

    public AdLifecycle(Object state) {
        this.state = state;
    }
}
