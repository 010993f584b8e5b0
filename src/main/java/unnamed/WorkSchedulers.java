package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSchedulers {

    public static final String TAG = x31.h("Schedulers");

    /**
     * Every spec gets the same timestamp, read once before the loop; an empty list writes nothing.
     */
    public static void setLastScheduledTime(tr2 dao, j82 clock, List<pr2> workSpecs) {
        if (workSpecs.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            for (pr2 workSpec : workSpecs) {
                dao.g(workSpec.a, currentTimeMillis);
            }
        }
    }

    /**
     * A null or empty scheduler list returns before any database access.
     */
    public static void scheduleEligibleWork(wd configuration, WorkDatabase database, List<fv1> list) {
        List p;
        List p2;
        List p3;
        if (list == null) {
            return;
        }
        if (list.size() != 0) {
            tr2 dao = database.x();
            database.b();
            try {
                ct1 db = dao.a;
                p2 = (List) zs2.I(db, true, false, new ou(22));
                setLastScheduledTime(dao, (j82) configuration.d, p2);
                p = (List) zs2.I(db, true, false, new ou(19));
                setLastScheduledTime(dao, (j82) configuration.d, p);
                // Both query results are stamped before being merged into one list; m runs in the
                // finally block even if a query throws.
                p.addAll(p2);
                p3 = (List) zs2.I(db, true, false, new ou(25));
                database.q();
            } finally {
                database.m();
            }
            // Schedulers whose c() is true get the merged list; the others get only the third
            // query's result.
            if (p.size() > 0) {
                pr2[] eligibleWorkArray = (pr2[]) p.toArray(new pr2[p.size()]);
                for (fv1 scheduler : list) {
                    if (scheduler.c()) {
                        scheduler.e(eligibleWorkArray);
                    }
                }
            }
            if (p3.size() > 0) {
                pr2[] remainingEligibleWorkArray = (pr2[]) p3.toArray(new pr2[p3.size()]);
                for (fv1 scheduler2 : list) {
                    if (!scheduler2.c()) {
                        scheduler2.e(remainingEligibleWorkArray);
                    }
                }
            }
        }
    }
}
