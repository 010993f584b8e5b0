/*
 * Hands every event to one of three buffered channels by its kind and passes on only the payload;
 * the source argument is not forwarded.
 */
package unnamed;

// Routes the events of one source to the channel of their kind.
public final class EventHub implements EventHandler {
    public final EventSource source;
    public final EventChannels events = new EventChannels();

    public EventHub(EventSource source) {
        this.source = source;
    }

    @Override
    public void handle(EventSource source, EventData data) {
        switch (data.kind) {
            case LIFECYCLE:
                events.lifecycleEvents.emit(data.payload);
                break;
            case AD:
                events.adEvents.emit(data.payload);
                break;
            // SESSION lands here, as the only kind left.
            default:
                events.sessionEvents.emit(data.payload);
                break;
        }
    }
}
