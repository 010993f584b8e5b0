package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions waiting for the next activity to come to the front; each runs once.
 */
public final class ActivityListeners {
    private final List<Function0<?>> pending = new ArrayList<>();

    public synchronized void subscribe(Function0<?> listener) {
        pending.add(listener);
    }

    public void fire() {
        List<Function0<?>> due;
        synchronized (this) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Function0<?> listener : due) {
            listener.invoke();
        }
    }
}
