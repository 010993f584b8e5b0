/*
 * Tests for coroutine frames that call suspend-style methods directly, with Done as the caller's
 * continuation, and resume parked continuations by hand. A call that returns SUSPENDED delivers
 * its answer later through Done.resumeWith, while any other return value means the call finished
 * at once. Failures are sent as Result.Failure values, and the tests check that the very same
 * exception reaches the caller.
 */
package unnamed;

import static kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.YieldKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;

/** Each frame resumes its suspended owner where it stopped and hands the result on. */
public class CoroutineFramesTest {
    /**
     * The suspension marker; results are compared with it by identity.
     */
    static final Object SUSPENDED = getCOROUTINE_SUSPENDED();

    /** The caller: keeps what it is resumed with. */
    static final class Done implements Continuation<Object> {
        /**
         * The raw value given to resumeWith: either a plain result or a Result.Failure wrapper.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * A second await made while the first call holds the lock suspends without running. Once the
     * first call returns, the second runs and its answer goes to its own continuation.
     */
    @Test
    public void awaitWaitsForTheLockThenRunsTheCallOnItsOwnInput() {
        List<Object> ran = new ArrayList<>();
        Done second = new Done();
        // A one-slot array so the lambda can reach the call before the variable is assigned.
        AwaitingCall[] call = new AwaitingCall[1];
        call[0] = new AwaitingCall(in -> {
            ran.add(in);
            // A second caller arrives while the first holds the lock: it must wait, then run.
            if (in.equals("a")) {
                assertSame(SUSPENDED, call[0].await("b", second));
                assertEquals(List.of("a"), ran);
            }
            return "got " + in;
        });
        assertEquals("got a", call[0].await("a", new Done()));
        assertEquals(List.of("a", "b"), ran);
        assertEquals("got b", second.result);
    }

    /**
     * The frame's saved slots hold the database and the call. Resuming with Unit runs the call on
     * that same database and passes "rows" to the caller.
     */
    @Test
    public void aResumedDatabaseFrameRunsItsSavedCallAndHandsOnTheResult() {
        Done done = new Done();
        StateMachineContinuation frame = new StateMachineContinuation(done);
        RoomDatabase db = new RoomDatabase();
        frame.L$0 = db;
        frame.L$1 = in -> in == db ? "rows" : "wrong database";
        frame.resumeWith(Unit.INSTANCE);
        assertEquals("rows", done.result);
        // Resumed with a failure, the frame rethrows it to its caller instead of running the call.
        Done failed = new Done();
        StateMachineContinuation failing = new StateMachineContinuation(failed);
        failing.L$1 = frame.L$1;
        IOException error = new IOException("closed");
        failing.resumeWith(ResultKt.createFailure(error));
        assertSame(error, ((Result.Failure) failed.result).exception);
    }

    /**
     * The step parks its continuation and suspends, so handle suspends too. Resuming with "out"
     * completes the caller and records "out" as the outcome.
     */
    @Test
    public void handleResumesAfterTheStepAndRecordsItsOutcome() {
        Continuation[] parked = new Continuation[1];
        ProcessHandler handler = new ProcessHandler((value, flag, c) -> {
            parked[0] = (Continuation) c;
            return SUSPENDED;
        });
        Done done = new Done();
        assertSame(SUSPENDED, handler.handle("in", true, done));
        parked[0].resumeWith("out");
        assertEquals("out", done.result);
        assertEquals("out", handler.state.outcome);
    }

    /**
     * A failed step forwards its exception to the caller and leaves the outcome null.
     */
    @Test
    public void aFailedStepReachesTheCallerAndRecordsNoOutcome() {
        Continuation[] parked = new Continuation[1];
        ProcessHandler handler = new ProcessHandler((value, flag, c) -> {
            parked[0] = (Continuation) c;
            return SUSPENDED;
        });
        Done done = new Done();
        handler.handle("in", false, done);
        IOException error = new IOException("step failed");
        parked[0].resumeWith(ResultKt.createFailure(error));
        assertSame(error, ((Result.Failure) done.result).exception);
        assertNull(handler.state.outcome);
    }

    /**
     * The frame forwards values unchanged and turns a failure into a failure for its caller.
     */
    @Test
    public void passThroughHandsOnAValueAndRethrowsAFailure() {
        Done ok = new Done();
        new PassThroughContinuation(ok, EmptyCoroutineContext.INSTANCE).resumeWith("v");
        assertEquals("v", ok.result);
        Done failed = new Done();
        IllegalStateException error = new IllegalStateException("boom");
        new PassThroughContinuation(failed, EmptyCoroutineContext.INSTANCE).resumeWith(ResultKt.createFailure(error));
        assertSame(error, ((Result.Failure) failed.result).exception);
    }

    /**
     * The first element suspends; when resumed with "y" the chain goes on to the next element, and
     * the caller receives every element's output, "y" then "y!".
     */
    @Test
    public void processContinuesTheChainAfterASuspendedElement() {
        Continuation[] parked = new Continuation[1];
        FlowElement slow = (in, c) -> {
            parked[0] = c;
            return SUSPENDED;
        };
        FlowElement shout = (in, c) -> in + "!";
        Done done = new Done();
        assertSame(SUSPENDED, new FlowSource(List.of(slow, shout)).process("x", done));
        parked[0].resumeWith("y");
        assertEquals(List.of("y", "y!"), done.result);
    }

    @Test
    public void emitAllPassesEveryElementOnUntilTheChannelCloses() {
        // A channel with no buffer, so each send is handed straight to the waiting collector.
        Channel<Object> channel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        List<Object> got = new ArrayList<>();
        FlowCollector<Object> sink = (value, c) -> {
            got.add(value);
            return Unit.INSTANCE;
        };
        Done done = new Done();
        // The collector waits on the empty channel, so run suspends at once.
        assertSame(SUSPENDED, SuspendOps.run(sink, channel, true, done));
        channel.send("a", new Done());
        channel.send("b", new Done());
        assertEquals(List.of("a", "b"), got);
        // Elements are passed on but the caller is not resumed until the channel closes, and then
        // it gets Unit.
        assertNull(done.result);
        channel.close(null);
        assertEquals(Unit.INSTANCE, done.result);
    }

    /** A block of the shape `suspend CoroutineScope.() -> String` that suspends once; like kotlinc's lambdas it names Function2. */
    static final class Block extends BinarySuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Counts entries into invokeSuspend; the first pass yields and the second finishes.
         */
        private int label;
        /**
         * The receiver handed to create; the result says whether it was a CoroutineScope.
         */
        private Object scope;

        Block(Continuation completion) {
            super(completion);
        }

        /**
         * Returns a fresh block holding the receiver and completion, so each run starts with its
         * own label at 0.
         */
        @Override
        public Continuation create(Object value, Continuation completion) {
            Block block = new Block(completion);
            block.scope = value;
            return block;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Creates the block and starts it at once, returning either SUSPENDED or its result.
            return ((Block) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Only the first entry yields; if the yield suspended, the resumed call comes back
            // with label 1 and skips straight to the result.
            if (label++ == 0 && YieldKt.yield(this) == SUSPENDED) {
                return SUSPENDED;
            }
            return scope instanceof CoroutineScope ? "done in scope" : "no scope";
        }
    }

    /**
     * runBlocking passes its CoroutineScope as the receiver, so the block answers "done in scope",
     * and the block's text form starts with Function2.
     */
    @Test
    public void aTwoArgumentSuspendLambdaRunsAsACoroutineBlock() throws InterruptedException {
        assertEquals("done in scope", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Block(null)));
        assertTrue(new Block(null).toString().startsWith("Function2"));
    }
}
