package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Fires the timer of targetId once its time has run. kind is the index the caller passes.
public final class TimerObserver implements Function0<Unit>, Runnable {
    public final TimerManager timers;
    public final String targetId;

    public TimerObserver(TimerManager timers, String targetId, int kind) {
        this.timers = timers;
        this.targetId = targetId;
    }

    @Override
    public Unit invoke() {
        timers.fire(targetId);
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}
