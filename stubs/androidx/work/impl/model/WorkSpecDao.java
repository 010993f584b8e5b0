// Stand-in for androidx.work's WorkSpecDao over the in-memory WorkDatabase.
package androidx.work.impl.model;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

public final class WorkSpecDao {
    public final RoomDatabase a;

    public WorkSpecDao(RoomDatabase database) {
        this.a = database;
    }

    /** markWorkSpecScheduled: stamps the spec with this id. */
    public void g(String id, long startTime) {
        for (WorkSpec spec : ((WorkDatabase) a).workSpecs) {
            if (spec.a.equals(id)) {
                spec.scheduleRequestedAt = startTime;
            }
        }
    }
}
