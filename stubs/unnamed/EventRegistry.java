// Stand-in for androidx.lifecycle's LifecycleRegistry: records the last event it was told about.
package unnamed;

public final class EventRegistry {
    public LifecycleEvent lastEvent;

    public void handleEvent(Object event) {
        lastEvent = (LifecycleEvent) event;
    }
}
