// Stand-in for the WorkSpecDao query lambdas (R8-merged, picked by number) run on the in-memory WorkDatabase.
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQuery implements Function1 {
    // Configuration's default scheduler limit and the greedy scheduler's limit.
    private static final int MAX_SCHEDULER_LIMIT = 20;
    private static final int MAX_GREEDY_SCHEDULER_LIMIT = 200;

    public final int query;

    public WorkSpecQuery(int query) {
        this.query = query;
    }

    @Override
    public Object invoke(Object database) {
        List<WorkSpec> specs = ((WorkDatabase) database).workSpecs;
        ArrayList<WorkSpec> rows = new ArrayList<>();
        int limit;
        switch (query) {
            case 19: {
                // getEligibleWorkForScheduling: enqueued, not yet scheduled, within the free slots.
                int taken = 0;
                for (WorkSpec spec : specs) {
                    if (spec.scheduleRequestedAt != -1 && !spec.hasContentUriTriggers && spec.state != 2 && spec.state != 3 && spec.state != 5) {
                        taken++;
                    }
                }
                // Fixed at 20 in this stub, whereas the real DAO query takes the scheduler limit
                // as an argument.
                limit = Math.max(MAX_SCHEDULER_LIMIT - taken, 0);
                for (WorkSpec spec : specs) {
                    if (spec.state == 0 && spec.scheduleRequestedAt == -1) {
                        rows.add(spec);
                    }
                }
                break;
            }
            case 22:
                // getEligibleWorkForSchedulingWithContentUris.
                limit = Integer.MAX_VALUE;
                for (WorkSpec spec : specs) {
                    if (spec.state == 0 && spec.scheduleRequestedAt == -1 && spec.hasContentUriTriggers) {
                        rows.add(spec);
                    }
                }
                break;
            case 25:
                // getAllEligibleWorkSpecsForScheduling.
                limit = MAX_GREEDY_SCHEDULER_LIMIT;
                // Likewise, the real query takes its row limit as an argument rather than always
                // using 200.
                for (WorkSpec spec : specs) {
                    if (spec.state == 0) {
                        rows.add(spec);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown query " + query);
        }
        rows.sort(Comparator.comparingLong(spec -> spec.lastEnqueueTime));
        return rows.size() > limit ? new ArrayList<>(rows.subList(0, limit)) : rows;
    }
}
