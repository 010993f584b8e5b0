package unnamed;

import kotlin.Pair;

/**
 * The door for SDK events: they go to the event hub once it exists and wait in pendingEvents
 * before. Its app-open observer starts the STARTUP task.
 */
public final class EventDispatcher {
    public final PendingEventList pendingEvents = new PendingEventList();
    public final AppLifecycleTracker tracker;
    public final SdkConfig config;
    public final TaskScheduler scheduler;

    public EventDispatcher(AppLifecycleTracker tracker, SdkConfig config, TaskScheduler scheduler) {
        this.tracker = tracker;
        this.config = config;
        this.scheduler = scheduler;
    }

    public void raise(EventSource source, EventData data) {
        EventHub hub = ViewCache.eventHub;
        if (hub == null) {
            pendingEvents.add(new Pair<>(source, data));
        } else {
            hub.handle(source, data);
        }
    }

    public void dispatch(PendingEventList events) {
        EventHub hub = CoreHolder.eventHub();
        for (Pair<EventSource, EventData> event : events) {
            hub.handle(event.getFirst(), event.getSecond());
        }
        events.clear();
    }
}
