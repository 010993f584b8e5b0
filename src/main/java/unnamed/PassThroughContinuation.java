/*
 * Continuation that returns the incoming result unchanged when resumed. If that result holds a
 * failure, ResultKt.throwOnFailure rethrows it first.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassThroughContinuation extends ContinuationImpl {
    public PassThroughContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
