// Stand-in for androidx.work's WorkSpec: one row of the in-memory work table.
package androidx.work.impl.model;

public final class WorkSpec {
    public final String id;
    /** WorkInfo.State ordinal; 0 is ENQUEUED. */
    public int state;
    /** When the work was handed to the schedulers; -1 while it has not been. */
    public long scheduleRequestedAt = -1;
    public long lastEnqueueTime;
    public boolean hasContentUriTriggers;

    public WorkSpec(String id) {
        this.id = id;
    }
}
