/*
 * Adapts WorkManager's ListenableWorker to a callback style: startWork hands perform a done action
 * and a retry action and returns a future that one of them, or an exception thrown by perform,
 * completes.
 */
package ir.tapsell.mediation.core.internal.task;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import unnamed.AbortAction;
import unnamed.ActionLambda;
import unnamed.DoneCallback;
import unnamed.Logger;
import unnamed.RetryAction;
import unnamed.Scheduler;

/**
 * A task whose work reports back through callbacks: done ends it successfully, retry runs it again
 * until "max-attempts" in its input is used up.
 */
public abstract class BasicTapsellTask extends ListenableWorker {
    public final WorkerParameters parameters;
    public final String taskName;

    public BasicTapsellTask(String taskName, Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.parameters = parameters;
        this.taskName = taskName;
    }

    protected abstract void perform(DoneCallback done, RetryAction retry);

    // Called once the task is given up.
    public void reportFailure() {
    }

    public int getMaxAttempts() {
        // Reads the limit from the task's input Data; -1 comes back when the key is absent.
        return getInputData().getInt("max-attempts", -1);
    }

    public void logResult(String result) {
        Logger.INSTANCE.debug("Task", "Task " + taskName + " finished with result " + result + ".");
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        // A SettableFuture lets perform finish asynchronously: the future stays pending until a
        // callback or the catch block sets it.
        SettableFuture<Result> result = SettableFuture.create();
        try {
            perform(() -> {
                logResult("Success");
                result.set(Result.success());
            }, () -> new ActionLambda(this, 3, new AbortAction(this, result), new Scheduler(result)).invoke());
        } catch (RuntimeException e) {
            // Only an exception thrown synchronously by perform lands here; it is logged,
            // reportFailure runs, and the work ends as a failure.
            Logger.INSTANCE.error("Task", "Task " + taskName + " failed.", e);
            reportFailure();
            result.set(Result.failure());
        }
        return result;
    }
}
