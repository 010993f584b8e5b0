package unnamed;

import java.util.HashMap;

/**
 * Holds the work scheduler, the timer and a map of runnables, which starts empty.
 */
public final class DelayedWorkTracker {

    public static final String TAG = WorkLogger.createTag("DelayedWorkTracker");

    public final WorkScheduler scheduler;
    public final RunnableScheduler timer;
    public final HashMap runnables;

    public DelayedWorkTracker(WorkScheduler scheduler,
                       RunnableScheduler timer,
                       WorkClock clock) {
        this.scheduler = scheduler;
        this.timer = timer;
        this.runnables = new HashMap<>();
    }

}
