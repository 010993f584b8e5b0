// Stand-in for androidx.work's WorkSpecDao over the in-memory WorkDatabase.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class tr2 {
    public final ct1 a;

    public tr2(ct1 database) {
        this.a = database;
    }

    /** markWorkSpecScheduled: stamps the spec with this id. */
    public void g(String id, long startTime) {
        for (pr2 spec : ((WorkDatabase) a).workSpecs) {
            if (spec.a.equals(id)) {
                spec.scheduleRequestedAt = startTime;
            }
        }
    }
}
