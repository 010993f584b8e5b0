/*
 * Coroutine context key that pairs a Function1 with a base key; wrapping another
 * DelegatingListener takes that one's delegate, so delegate is never itself a DelegatingListener.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DelegatingListener implements CoroutineContext.Key {
    public final Function1 extra;
    public final CoroutineContext.Key delegate;

    public DelegatingListener(CoroutineContext.Key listener, Function1 extras) {
        super();
        this.extra = extras;
        this.delegate = listener instanceof DelegatingListener ? ((DelegatingListener) listener).delegate : listener;
    }
}
