/*
 * Completes the worker's future with Result.retry() so WorkManager reruns the task after its
 * backoff. A SettableFuture accepts only its first value.
 */
package unnamed;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.SettableFuture;

// Hands a callback-style task's retry decision to WorkManager.
public final class Scheduler {
    private final SettableFuture<ListenableWorker.Result> result;

    public Scheduler(SettableFuture<ListenableWorker.Result> result) {
        this.result = result;
    }

    public void schedule(RetryRequest request) {
        result.set(ListenableWorker.Result.retry());
    }
}
