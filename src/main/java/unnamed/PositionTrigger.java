package unnamed;

// Something to run once playback reaches position.
public final class PositionTrigger {
    public final TimeSpan position;
    public final QuartileCallback callback;

    public PositionTrigger(TimeSpan position, QuartileCallback callback) {
        this.position = position;
        this.callback = callback;
    }
}
