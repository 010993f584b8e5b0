package unnamed;

// Exact triggers timed from the page's opening.
public final class TimingMode extends TriggerKind {
    public static final TimingMode PAGE = new TimingMode();

    private TimingMode() {
    }
}
