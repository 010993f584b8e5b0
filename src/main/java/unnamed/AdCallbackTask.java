/*
 * Wraps one ad event as a Kotlin zero-argument function, so it can be queued and run later with
 * its kind, target and payload unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Delivers one ad event to its callback on the main thread.
public final class AdCallbackTask extends Lambda implements Function0 {
    private final Object target;
    private final Object payload;
    private final AdCallback callback;
    private final int kind;

    public AdCallbackTask(Object target, Object payload, AdCallback callback, int kind) {
        // Arity 0 matches Function0, since the task is invoked without arguments.
        super(0);
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The arguments are passed in the callback's order of kind, target and payload, whatever
        // order the constructor took them in.
        callback.onAdEvent(kind, target, payload);
        return Unit.INSTANCE;
    }
}
