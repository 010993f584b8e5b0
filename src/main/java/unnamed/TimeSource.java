package unnamed;

// The time of an exact trigger: millis after its clock (page, video or element) starts.
public final class TimeSource {
    public final long millis;

    public TimeSource(long millis) {
        this.millis = millis;
    }
}
