package unnamed;

import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The event a relative trigger waits for has happened: runs its action on the main thread, once.
 * kind is the index the caller passes (0 appear, 1 click, 2 disappear, 3 video); there is one
 * behaviour.
 */
public final class TriggerCallback implements Function0<Unit> {
    public final TriggerTime trigger;
    public final String adId;
    private final Runnable action;
    private boolean fired;

    public TriggerCallback(TriggerScheduler scheduler, TriggerTime trigger, TriggerKind triggerKind, Runnable action,
                           String adId, int kind) {
        this.trigger = trigger;
        this.adId = adId;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        synchronized (this) {
            if (fired) {
                return Unit.INSTANCE;
            }
            fired = true;
        }
        Logger.INSTANCE.debug("Billboard", "Trigger", "Trigger fired.", new kotlin.Pair<>("Target", trigger.targetId));
        MainThread.post(() -> {
            action.run();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
