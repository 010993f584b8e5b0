// Stand-in for androidx.work's WorkDatabase: the work table kept in memory.
package androidx.work.impl;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;

public class WorkDatabase extends RoomDatabase {
    public final List<WorkSpec> workSpecs = new ArrayList<>();
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
