package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

// Calls its listeners whenever the config it belongs to has changed.
public final class ChangeNotifier {
    private final List<Function0<?>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Function0<?> listener) {
        listeners.add(listener);
    }

    public void notifyChanged() {
        for (Function0<?> listener : listeners) {
            listener.invoke();
        }
    }
}
