// Stand-in for WorkManager's network constraint listener.
package unnamed;

public interface NetworkStateCallback {
    void onNetworkStateChanged(boolean satisfied);
}
