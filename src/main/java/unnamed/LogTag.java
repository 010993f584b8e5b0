package unnamed;

// One tag of a log entry, e.g. the module ("Mediator") or the feature ("Adapter").
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
