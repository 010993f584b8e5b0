// Stand-in for androidx.work's WorkSpecDao over the in-memory WorkDatabase.
package androidx.work.impl.model;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

public final class WorkSpecDao {
    public final RoomDatabase __db;

    public WorkSpecDao(RoomDatabase database) {
        this.__db = database;
    }

    /** Stamps the spec with this id. */
    public void markWorkSpecScheduled(String id, long startTime) {
        for (WorkSpec spec : ((WorkDatabase) __db).workSpecs) {
            if (spec.id.equals(id)) {
                spec.scheduleRequestedAt = startTime;
            }
        }
    }
}
