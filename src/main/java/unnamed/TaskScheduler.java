package unnamed;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Starts SDK tasks as unique WorkManager work named by the task; the worker reads its attempt limit
 * from "max-attempts" in its input.
 */
public final class TaskScheduler {
    public final Context context;

    public TaskScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    // The Kotlin defaults form: bits of defaults mark the arguments left out (bit 1 input, bit 2
    // delay, bit 3 policy); a pending task of the same name is kept unless policy says REPLACE.
    public static void launch(TaskScheduler scheduler, TaskSpec task, Data input, TimeSpan delay,
                              ExistingWorkPolicy policy, int defaults) {
        scheduler.launch(task, (defaults & 2) != 0 ? null : input, (defaults & 4) != 0 ? null : delay,
                (defaults & 8) != 0 || policy == null ? ExistingWorkPolicy.KEEP : policy);
    }

    public void launch(TaskSpec task, Data input, TimeSpan delay, ExistingWorkPolicy policy) {
        Class<? extends ListenableWorker> worker = workerClass(task);
        if (worker == null) {
            return;
        }
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(worker).setInputData(inputFor(task, input));
        if (delay != null) {
            request.setInitialDelay(delay.toMillis(), TimeUnit.MILLISECONDS);
        }
        WorkManager.getInstance(context).enqueueUniqueWork(task.getTaskName(), policy, request.build());
        Logger.INSTANCE.debug("Task", "Task " + task.getTaskName() + " was scheduled.");
    }

    // Replaces a periodic task of the same name, so a new interval takes effect.
    public static void schedulePeriodic(TaskScheduler scheduler, PeriodicTaskSpec task) {
        Class<? extends ListenableWorker> worker = scheduler.workerClass(task);
        if (worker == null) {
            return;
        }
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(worker, task.interval.toMillis(), TimeUnit.MILLISECONDS)
                .setInputData(inputFor(task, null))
                .build();
        WorkManager.getInstance(scheduler.context).enqueueUniquePeriodicWork(task.getTaskName(), ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    // A periodic run of any task every interval (replacing one of the same name).
    public static void schedulePeriodic(TaskScheduler scheduler, TaskSpec task, TimeSpan interval) {
        Class<? extends ListenableWorker> worker = scheduler.workerClass(task);
        if (worker != null) {
            WorkManager.getInstance(scheduler.context).enqueueUniquePeriodicWork(task.getTaskName(), ExistingPeriodicWorkPolicy.UPDATE,
                    new PeriodicWorkRequest.Builder(worker, interval.toMillis(), TimeUnit.MILLISECONDS).setInputData(inputFor(task, null)).build());
        }
    }

    public void cancelTask(String taskName) {
        WorkManager.getInstance(context).cancelUniqueWork(taskName);
    }

    private static Data inputFor(TaskSpec task, Data input) {
        Data.Builder data = new Data.Builder();
        if (input != null) {
            data.putAll(input);
        }
        return data.putInt("max-attempts", task.getMaxAttempts()).build();
    }

    private Class<? extends ListenableWorker> workerClass(TaskSpec task) {
        try {
            return Class.forName(task.getWorkerClassName()).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            Logger.INSTANCE.error("Task", "No worker for task " + task.getTaskName(), e);
            return null;
        }
    }
}
