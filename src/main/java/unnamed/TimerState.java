package unnamed;

// A billboard countdown's clock: where playback is and when the countdown ends.
public final class TimerState {
    public final long currentTime;
    public final long endTime;

    public TimerState(long currentTime, long endTime) {
        this.currentTime = currentTime;
        this.endTime = endTime;
    }
}
