package unnamed;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;

// Gives a task up after its last attempt: its failure is reported and the work ends failed.
public final class AbortAction {
    private final BasicTapsellTask task;
    private final SettableFuture<ListenableWorker.Result> result;

    public AbortAction(BasicTapsellTask task, SettableFuture<ListenableWorker.Result> result) {
        this.task = task;
        this.result = result;
    }

    public void invoke() {
        task.logResult("Failure");
        task.reportFailure();
        result.set(ListenableWorker.Result.failure());
    }
}
