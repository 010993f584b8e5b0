// Stand-in for androidx.work's WorkManager: an in-process host that runs the enqueued workers on a
// background thread, retries with exponential backoff and repeats periodic work.
package androidx.work;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    // The real default: 30 s, doubled on every retry, at most 5 hours.
    private static final long BACKOFF_MILLIS = 30_000L;
    private static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;

    private static WorkManager instance;

    private final Context context;
    /**
     * A single thread that waits on each worker's future, so workers run one after another here,
     * while WorkManager's default executor runs several at once.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Future<?>> uniqueWork = new HashMap<>();
    private final Map<String, WorkRequest> uniqueRequests = new HashMap<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        schedule(null, request, 0, request.initialDelayMillis);
    }

    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        if (!replace(uniqueWorkName, policy == ExistingWorkPolicy.REPLACE)) {
            return;
        }
        schedule(uniqueWorkName, request, 0, request.initialDelayMillis);
    }

    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        // UPDATE cancels the pending run here and starts the new request after its initial delay,
        // while WorkManager updates the existing work in place and lets a running worker finish.
        if (!replace(uniqueWorkName, policy == ExistingPeriodicWorkPolicy.UPDATE)) {
            return;
        }
        schedule(uniqueWorkName, request, 0, request.initialDelayMillis);
    }

    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        uniqueRequests.remove(uniqueWorkName);
        Future<?> pending = uniqueWork.remove(uniqueWorkName);
        if (pending != null) {
            pending.cancel(false);
        }
    }

    // Whether the new request goes ahead: pending work under the name is kept or cancelled.
    private boolean replace(String name, boolean replaceExisting) {
        Future<?> pending = uniqueWork.get(name);
        if (pending != null && !pending.isDone()) {
            if (!replaceExisting) {
                return false;
            }
            // cancel(false) does not stop a worker that is already running, and run() only drops
            // its result, while WorkManager stops that worker.
            pending.cancel(false);
        }
        return true;
    }

    private synchronized void schedule(String name, WorkRequest request, int attempt, long delayMillis) {
        Future<?> future = executor.schedule(() -> run(name, request, attempt), delayMillis, TimeUnit.MILLISECONDS);
        if (name != null) {
            uniqueWork.put(name, future);
            uniqueRequests.put(name, request);
        }
    }

    private void run(String name, WorkRequest request, int attempt) {
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.inputData, attempt));
            result = worker.startWork().get();
        } catch (Exception e) {
            result = ListenableWorker.Result.failure();
        }
        synchronized (this) {
            if (name != null && uniqueRequests.get(name) != request) {
                return; // cancelled or replaced while running
            }
            if (result instanceof ListenableWorker.Result.Retry) {
                long backoff = Math.min(BACKOFF_MILLIS << Math.min(attempt, 20), MAX_BACKOFF_MILLIS);
                schedule(name, request, attempt + 1, backoff);
            } else if (request instanceof PeriodicWorkRequest) {
                schedule(name, request, 0, ((PeriodicWorkRequest) request).intervalMillis);
            } else if (name != null) {
                uniqueWork.remove(name);
                uniqueRequests.remove(name);
            }
        }
    }
}
