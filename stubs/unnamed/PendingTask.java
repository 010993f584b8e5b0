// Stand-in for Play services' tasks.Task together with its TaskCompletionSource: a result (or failure)
// that is set once, with continuations and listeners run on the given executors.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingTask {
    public interface Continuation {
        Object then(PendingTask task) throws Exception;
    }

    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public interface OnFailure {
        void onFailure(Exception exception);
    }

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    /**
     * Unlike Play services, which rejects a null exception, this stub accepts one and then reports
     * the task as successful with a null result.
     */
    public void setException(Exception exception) {
        complete(null, exception);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    // The result of a successful task; a failed one throws its failure.
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws IllegalStateException around its failure here, where Play
            // services throws RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    // continueWith: the continuation sees this task once it completes, and its return value (or what
    // it throws) completes the returned task.
    public PendingTask then(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public PendingTask onSuccess(Executor executor, OnSuccess listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public PendingTask onFailure(Executor executor, OnFailure listener) {
        whenComplete(executor, () -> {
            Exception failure = getException();
            if (failure != null) {
                listener.onFailure(failure);
            }
        });
        return this;
    }

    private void complete(Object value, Exception failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }
}
