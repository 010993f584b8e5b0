// Stand-in for androidx.work's WorkDatabase: the work table kept in memory.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

import unnamed.ct1;
import unnamed.pr2;
import unnamed.tr2;

public class WorkDatabase extends ct1 {
    public final List<pr2> workSpecs = new ArrayList<>();
    private final tr2 workSpecDao = new tr2(this);

    /** workSpecDao. */
    public tr2 x() {
        return workSpecDao;
    }
}
