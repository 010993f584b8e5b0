// Stand-in for the workmanager plugin's executeTask result handler: true from Dart succeeds the work,
// false asks for a retry, an error fails it.
package unnamed;

import androidx.work.ListenableWorker;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WorkerReplyCallback extends Lambda implements Function1 {
    private final BackgroundWorker worker;

    public WorkerReplyCallback(BackgroundWorker worker, int kind) {
        super(1);
        this.worker = worker;
    }

    @Override
    public Object invoke(Object outcome) {
        ListenableWorker.Result result;
        if (outcome instanceof Throwable) {
            result = ListenableWorker.Result.failure();
        } else if (Boolean.TRUE.equals(outcome)) {
            result = ListenableWorker.Result.success();
        } else {
            result = ListenableWorker.Result.retry();
        }
        BackgroundWorker.e(worker, result, 0, 4);
        return Unit.INSTANCE;
    }
}
