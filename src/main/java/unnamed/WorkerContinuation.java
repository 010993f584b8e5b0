/*
 * Stores a saved DelegatedWork, the last result and a label for a suspended
 * ConstraintTrackingWorker call. On resume it records the result, sets the sign bit of label,
 * keeping its low bits, and passes itself to the worker's h.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public DelegatedWork L$0;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker this$0;

    public WorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation wtVar) {
        super(wtVar);
        this.this$0 = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(this);
    }
}
