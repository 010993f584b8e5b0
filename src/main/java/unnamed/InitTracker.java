package unnamed;

// Times the SDK's post initialization.
public final class InitTracker {
    public final TrackerStep start = new TrackerStep(this, false);
    public final TrackerStep end = new TrackerStep(this, true);
    volatile long startedAt;
}
