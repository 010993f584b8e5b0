// Stand-in for androidx.work's Scheduler.
package unnamed;

public interface fv1 {
    /** hasLimitedSchedulingSlots. */
    boolean c();

    /** schedule. */
    void e(pr2... workSpecs);
}
