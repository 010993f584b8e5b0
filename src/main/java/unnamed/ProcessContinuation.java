/*
 * Holds the suspended state of ProcessHandler.handle: the saved ProcessState, the last result and
 * the resume label. On resume it stores the result, flags the label and calls handle again with
 * itself, so handle continues from the saved step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public ProcessState L$0;
    public Object result;
    public int label;
    public final ProcessHandler this$0;

    public ProcessContinuation(ProcessHandler processHandler, Continuation completion) {
        super(completion);
        this.this$0 = processHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handle that this continuation is being resumed. The low bits still
        // record the step to resume at.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, false, this);
    }
}
