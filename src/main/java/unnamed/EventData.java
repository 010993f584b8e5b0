package unnamed;

// One SDK event: its kind and what it carries (a lifecycle or session name, or an ad's report).
public final class EventData {
    public enum Kind {
        LIFECYCLE,
        AD,
        SESSION
    }

    public final Kind kind;
    public final Object payload;

    public EventData(Kind kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
