package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Contract for binding, composing, lifting and transforming chain stages.
 */
public interface ChainOperator {
    CoroutineContext.Element bind(CoroutineContext.Key listener);

    ChainOperator compose(ChainOperator chainOperator);

    ChainOperator lift(CoroutineContext.Key listener);

    Object transform(Object obj, Function2 transformer);
}
