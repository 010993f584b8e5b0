package unnamed;

// The source of the events the report pipeline listens to.
public final class ReportEventSource extends EventSource {
}
