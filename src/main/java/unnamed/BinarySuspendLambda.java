/*
 * Base for Kotlin suspend lambdas that take two arguments. It reports arity 2 both to
 * SuspendLambda and through getArity.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class BinarySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final int getArity() {
        // Must agree with the 2 passed to super in the constructor.
        return 2;
    }

    @Override
    public final String toString() {
        // With no completion set, toString renders the lambda instead of the superclass.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }

    /**
     * completion may be null, and toString then renders the lambda itself.
     */
    public BinarySuspendLambda(Continuation completion) {
        super(2, completion);
    }
}
