// Stand-in for androidx.work's Scheduler.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

/**
 * Declares scheduling calls but, unlike androidx.work's Scheduler, no cancel.
 */
public interface Scheduler {
    boolean hasLimitedSchedulingSlots();

    void schedule(WorkSpec... workSpecs);
}
