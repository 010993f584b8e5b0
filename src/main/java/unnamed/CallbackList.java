/*
 * Keeps callbacks in a copy-on-write list, so add may run during runAll; each pass sees the list
 * as it was when the pass began.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

// Callbacks run together, each time runAll is called.
public final class CallbackList {
    private final List<Function0<?>> callbacks = new CopyOnWriteArrayList<>();

    public void add(Function0<?> callback) {
        callbacks.add(callback);
    }

    public void runAll() {
        for (Function0<?> callback : callbacks) {
            callback.invoke();
        }
    }
}
