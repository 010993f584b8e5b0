package unnamed;

import kotlin.coroutines.Continuation;

/**
 * One stage of a FlowSource: a suspending function from its input to its output.
 */
public interface FlowElement {
    Object apply(Object input, Continuation continuation);
}
