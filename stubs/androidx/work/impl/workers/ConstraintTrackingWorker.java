// Stand-in for androidx.work's ConstraintTrackingWorker: runs the work it delegates to.
package androidx.work.impl.workers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import unnamed.DelegatedWork;
import unnamed.WorkerContinuation;

public class ConstraintTrackingWorker {
    private final DelegatedWork delegate;

    public ConstraintTrackingWorker(DelegatedWork delegate) {
        this.delegate = delegate;
    }

    /** Runs the delegate, keeping it in the frame while it suspends, and returns its result. */
    public final Object h(Continuation completion) {
        WorkerContinuation frame;
        if (completion instanceof WorkerContinuation && (((WorkerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (WorkerContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WorkerContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                frame.L$0 = delegate;
                frame.label = 1;
                return frame.L$0.run(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
