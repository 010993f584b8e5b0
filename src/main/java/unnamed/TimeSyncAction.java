package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs a server-time sync (posted to the SDK's background thread).
public final class TimeSyncAction implements Function0<Unit> {
    public final TimeSyncTask task;

    // kind is the index of this action among its module's lambdas; 0 is the sync.
    public TimeSyncAction(TimeSyncTask task, int kind) {
        this.task = task;
    }

    @Override
    public Unit invoke() {
        task.sync();
        return Unit.INSTANCE;
    }
}
