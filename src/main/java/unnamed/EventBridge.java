package unnamed;

// An event channel's stream handler: the listening sink sits in slot fourth.
public final class EventBridge {
    public final SlotHolder streamHolder;

    public EventBridge(SlotHolder streamHolder) {
        this.streamHolder = streamHolder;
    }
}
