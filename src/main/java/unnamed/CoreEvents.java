package unnamed;

// The core's own events.
public final class CoreEvents {
    public final Signal configFetched = new Signal();
    public final Signal userIdChanged = new Signal();
}
