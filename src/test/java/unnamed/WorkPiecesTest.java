/*
 * Tests WorkManager pieces with plain JUnit: a recording Scheduler fake and a spec helper let the
 * first test check which enqueued specs each kind of scheduler gets, in what order, and which are
 * stamped with a schedule time. The other tests cover the early return when no schedulers are
 * given, a worker frame that suspends on its delegate and resumes with its result, and the text
 * and equality of failure and backoff values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import org.junit.Test;

/** WorkManager pieces. */
public class WorkPiecesTest {
    /**
     * Fake scheduler that records, in order, the ids it is handed and reports whether it has
     * limited slots.
     */
    static final class Scheduler implements androidx.work.impl.Scheduler {
        final boolean limited;
        final List<String> got = new ArrayList<>();

        Scheduler(boolean limited) {
            this.limited = limited;
        }

        @Override
        public boolean hasLimitedSchedulingSlots() {
            return limited;
        }

        @Override
        public void schedule(WorkSpec... specs) {
            for (WorkSpec spec : specs) {
                got.add(spec.id);
            }
        }
    }

    /**
     * Builds a spec with the given state, enqueue time and content-URI flag and stores it in the
     * database, where scheduleEligibleWork looks for work.
     */
    private static WorkSpec spec(WorkDatabase db, String id, int state, long enqueued, boolean uris) {
        WorkSpec spec = new WorkSpec(id);
        spec.state = state;
        spec.lastEnqueueTime = enqueued;
        spec.hasContentUriTriggers = uris;
        db.workSpecs.add(spec);
        return spec;
    }

    @Test
    public void eligibleWorkIsStampedAndHandedToEachKindOfScheduler() {
        WorkDatabase db = new WorkDatabase();
        WorkSpec late = spec(db, "late", 0, 2, false);
        spec(db, "early", 0, 1, false);
        WorkSpec uri = spec(db, "uri", 0, 0, true);
        // State 2 keeps this spec out of both lists, so it is never stamped and keeps the
        // scheduleRequestedAt of -1 checked below.
        WorkSpec done = spec(db, "done", 2, 0, false);
        Scheduler limited = new Scheduler(true);
        Scheduler greedy = new Scheduler(false);
        // Clock reading taken before the call, to bound the stamps written during it.
        long before = System.currentTimeMillis();
        WorkSchedulers.scheduleEligibleWork(new Configuration(), db, List.of(limited, greedy));
        // Limited slots: unscheduled work by enqueue time, then the content-URI work.
        assertEquals(List.of("early", "late", "uri"), limited.got);
        // No slot limit: every enqueued spec by enqueue time.
        assertEquals(List.of("uri", "early", "late"), greedy.got);
        // Each group is stamped with its own reading of the clock.
        assertTrue(late.scheduleRequestedAt >= before && uri.scheduleRequestedAt >= before);
        assertEquals(-1, done.scheduleRequestedAt);
    }

    @Test
    public void noSchedulersMeansNoDatabaseAccess() {
        // A null database does not throw when the scheduler list is null or empty, so the method
        // returns before reading any work.
        WorkSchedulers.scheduleEligibleWork(new Configuration(), null, null);
        WorkSchedulers.scheduleEligibleWork(new Configuration(), null, List.of());
    }

    @Test
    public void theWorkerFrameResumesWithTheDelegatesResult() {
        Continuation[] parked = new Continuation[1];
        // The delegate parks its continuation and reports suspension, so the worker's frame has to
        // suspend too and can finish only when the parked continuation is resumed.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(c -> {
            parked[0] = c;
            return CoroutineFramesTest.SUSPENDED;
        });
        CoroutineFramesTest.Done done = new CoroutineFramesTest.Done();
        assertSame(CoroutineFramesTest.SUSPENDED, worker.h(done));
        // Resuming with SUCCESS runs the rest of the worker frame, which passes the value on to
        // the outer Done continuation.
        parked[0].resumeWith("SUCCESS");
        assertEquals("SUCCESS", done.result);
    }

    @Test
    public void failureShowsTheErrorMessage() {
        // toString puts the cause's message in parentheses after FAILURE.
        assertEquals("FAILURE (disk full)", new FailureResult(new IOException("disk full")).toString());
    }

    @Test
    public void backoffConfigsAreEqualByPolicyAndDelay() {
        // Equality and hash code cover both policy and delay, and a null delay counts as different
        // from 30000.
        BackoffPolicyConfig linear = new BackoffPolicyConfig(BackoffPolicy.LINEAR, 30000L);
        BackoffPolicyConfig same = new BackoffPolicyConfig(BackoffPolicy.LINEAR, 30000L);
        assertEquals(linear, same);
        assertEquals(linear.hashCode(), same.hashCode());
        assertNotEquals(linear, new BackoffPolicyConfig(BackoffPolicy.EXPONENTIAL, 30000L));
        assertNotEquals(linear, new BackoffPolicyConfig(BackoffPolicy.LINEAR, null));
        assertEquals("BackoffPolicyConfig(backoffPolicy=LINEAR, backoffDelayMillis=30000)", linear.toString());
    }
}
