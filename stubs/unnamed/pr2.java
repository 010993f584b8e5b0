// Stand-in for androidx.work's WorkSpec: one row of the in-memory work table.
package unnamed;

public final class pr2 {
    public final String a;
    /** WorkInfo.State ordinal; 0 is ENQUEUED. */
    public int state;
    /** When the work was handed to the schedulers; -1 while it has not been. */
    public long scheduleRequestedAt = -1;
    public long lastEnqueueTime;
    public boolean hasContentUriTriggers;

    public pr2(String id) {
        this.a = id;
    }
}
