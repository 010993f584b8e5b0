package unnamed;

import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drives the timer of an exact trigger from the events of its clock: cases 0, 3 and 6 start it
 * (page opened, element appeared, page opened for a video clock), 1, 4 and 7 pause it (ad in the
 * background, element inactive, video paused), 2, 5 and 8 resume it, 9 cancels it (ad dismissed).
 */
public final class ExactCallback implements Function0<Unit> {
    public final TriggerScheduler scheduler;
    public final String targetId;
    public final int kind;

    public ExactCallback(TriggerScheduler scheduler, String targetId, int kind) {
        this.scheduler = scheduler;
        this.targetId = targetId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        TimerManager timers = scheduler.timers;
        switch (kind) {
            case 0:
            case 3:
            case 6:
                timers.start(targetId);
                break;
            case 1:
            case 4:
            case 7:
                timers.pause(targetId);
                break;
            case 2:
            case 5:
            case 8:
                timers.resume(targetId);
                break;
            default:
                timers.cancel(targetId);
                break;
        }
        return Unit.INSTANCE;
    }
}
