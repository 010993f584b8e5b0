/*
 * Holds a work scheduler, a runnable timer and an initially empty HashMap of runnables, all set
 * once in the constructor and exposed as final fields.
 */
package unnamed;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final RunnableScheduler timer;
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler scheduler,
                       RunnableScheduler timer,
                       Clock clock) {
        this.scheduler = scheduler;
        this.timer = timer;
        this.runnables = new HashMap<>();
    }

}
