package unnamed;

// Exact triggers timed by the ad's video playback.
public final class VideoTimingMode extends TriggerKind {
    public static final VideoTimingMode VIDEO = new VideoTimingMode();

    private VideoTimingMode() {
    }
}
