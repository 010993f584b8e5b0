package unnamed;

import java.util.HashMap;

/**
 * Holds the work scheduler, the timer and a map of runnables, which starts empty.
 */
public final class DelayedWorkTracker {

    public static final String TAG = x31.h("DelayedWorkTracker");

    public final fv1 scheduler;
    public final RunnableScheduler timer;
    public final HashMap runnables;

    public DelayedWorkTracker(fv1 scheduler,
                       RunnableScheduler timer,
                       j82 clock) {
        this.scheduler = scheduler;
        this.timer = timer;
        this.runnables = new HashMap<>();
    }

}
