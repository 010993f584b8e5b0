// Stand-in for WorkManager's network constraint request: which listener to tell, and where to look.
package unnamed;

public final class NetworkStateRequest {
    public final NetworkStateCallback callback;
    public final NetworkStateTracker tracker;

    public NetworkStateRequest(NetworkStateCallback callback, NetworkStateTracker tracker) {
        this.callback = callback;
        this.tracker = tracker;
    }
}
