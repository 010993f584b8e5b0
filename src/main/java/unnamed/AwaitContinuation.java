/*
 * Suspension frame for AwaitingCall.await, carrying the fields await keeps across a suspension.
 * When resumed it stores the incoming value, sets the sign bit of label, and re-enters await with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class AwaitContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public final AwaitingCall owner;
    public Object result;
    public Mutex lock;

    public AwaitContinuation(AwaitingCall owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
