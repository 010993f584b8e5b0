/*
 * Hands eligible WorkManager work specs to the app's schedulers. scheduleEligibleWork reads three
 * lists in a single database transaction and stamps the first two with the current time through
 * setLastScheduledTime. It then sends the merged first two lists to schedulers with limited slots
 * and the third list to the others.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

public abstract class WorkSchedulers {

    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    /**
     * Every spec is stamped with the same millisecond value, read once before the loop. An empty
     * list makes no DAO calls.
     */
    public static void setLastScheduledTime(WorkSpecDao dao, Clock clock, List<WorkSpec> workSpecs) {
        if (workSpecs.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            for (WorkSpec workSpec : workSpecs) {
                dao.markWorkSpecScheduled(workSpec.id, currentTimeMillis);
            }
        }
    }

    public static void scheduleEligibleWork(Configuration configuration, WorkDatabase database, List<Scheduler> list) {
        List p;
        List p2;
        List p3;
        // A null or empty scheduler list returns at once, without opening a transaction or running
        // any query.
        if (list == null) {
            return;
        }
        if (list.size() != 0) {
            WorkSpecDao dao = database.workSpecDao();
            database.beginTransaction();
            try {
                RoomDatabase db = dao.__db;
                // Each query runs through DBUtil.performBlocking on the DAO's RoomDatabase while
                // the transaction is open.
                p2 = (List) DBUtil.performBlocking(db, true, false, new WorkSpecQuery(22));
                setLastScheduledTime(dao, configuration.clock, p2);
                p = (List) DBUtil.performBlocking(db, true, false, new WorkSpecQuery(19));
                setLastScheduledTime(dao, configuration.clock, p);
                // Both query results are stamped before being merged; endTransaction runs in the
                // finally block even if a query throws.
                p.addAll(p2);
                // The third list is read inside the transaction but is not stamped.
                p3 = (List) DBUtil.performBlocking(db, true, false, new WorkSpecQuery(25));
                // Marking success before endTransaction commits the stamps. If anything throws
                // first, endTransaction rolls them back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Schedulers with limited scheduling slots get the merged list; the others get only the third
            // query's result.
            if (p.size() > 0) {
                // Each array is built once, and the same array is passed to every matching
                // scheduler.
                WorkSpec[] eligibleWorkArray = (WorkSpec[]) p.toArray(new WorkSpec[p.size()]);
                for (Scheduler scheduler : list) {
                    if (scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(eligibleWorkArray);
                    }
                }
            }
            if (p3.size() > 0) {
                WorkSpec[] remainingEligibleWorkArray = (WorkSpec[]) p3.toArray(new WorkSpec[p3.size()]);
                for (Scheduler scheduler2 : list) {
                    if (!scheduler2.hasLimitedSchedulingSlots()) {
                        scheduler2.schedule(remainingEligibleWorkArray);
                    }
                }
            }
        }
    }
}
