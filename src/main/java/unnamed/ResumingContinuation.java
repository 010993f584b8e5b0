/*
 * Continuation that stores the resume value and re-enters FlowSource.process with itself, carrying
 * mutable fields current, saved and savedIndex along with label and result.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowElement current;
    public Serializable saved;
    public int savedIndex;
    public final FlowSource source;

    public ResumingContinuation(FlowSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on each resume before process is called with a null first
        // argument and this object.
        this.label |= 0x80000000;
        return this.source.process(null, this);
    }
}
