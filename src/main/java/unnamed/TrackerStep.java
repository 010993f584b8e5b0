package unnamed;

// One step of the initialization timeline: records when it ran, and the end step logs the duration.
public final class TrackerStep {
    private final InitTracker tracker;
    private final boolean end;

    TrackerStep(InitTracker tracker, boolean end) {
        this.tracker = tracker;
        this.end = end;
    }

    public void run() {
        long now = System.currentTimeMillis();
        if (!end) {
            tracker.startedAt = now;
        } else if (tracker.startedAt > 0) {
            Logger.INSTANCE.debug("Initialization", "Post initialization took " + (now - tracker.startedAt) + " ms.");
        }
    }
}
