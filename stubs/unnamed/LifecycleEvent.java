// Stand-in for androidx.lifecycle's Lifecycle.Event: the two events the process owner sends late.
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP
}
