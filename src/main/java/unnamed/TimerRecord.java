package unnamed;

// An exact trigger's timer: what to run, when it was set, when it fires, and the time it has run.
public final class TimerRecord {
    public final Runnable action;
    public final long createdAt;
    public final TimeSource timeSource;
    public long elapsed;
    // -1 while the timer is not running.
    public long runningSince = -1L;

    public TimerRecord(Runnable action, long createdAt, TimeSource timeSource) {
        this.action = action;
        this.createdAt = createdAt;
        this.timeSource = timeSource;
    }
}
