/*
 * Declares four operations for a coroutine-context-like value: fetch an element by key, combine
 * with another, derive by key, and fold with a Function2.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ChainOperator {
    CoroutineContext.Element bind(CoroutineContext.Key key);

    ChainOperator compose(ChainOperator chainOperator);

    ChainOperator lift(CoroutineContext.Key key);

    Object transform(Object initial, Function2 transformer);
}
