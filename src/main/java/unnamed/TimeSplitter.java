package unnamed;

// Whole seconds of a countdown.
public final class TimeSplitter {
    public final long value;

    private TimeSplitter(long value) {
        this.value = value;
    }

    /**
     * Negative seconds clamp to zero: split(-3).value is 0, split(42).value is 42.
     */
    public static TimeSplitter split(long seconds) {
        return new TimeSplitter(Math.max(seconds, 0L));
    }
}
