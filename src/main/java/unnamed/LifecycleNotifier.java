package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

// Calls its observers each time the app comes to the foreground; one added while the app is in the
// foreground is called at once.
public final class LifecycleNotifier {
    private final List<Function0<?>> observers = new CopyOnWriteArrayList<>();
    private volatile boolean foreground;

    public void addObserver(Function0<?> observer) {
        observers.add(observer);
        if (foreground) {
            observer.invoke();
        }
    }

    void setForeground(boolean foreground) {
        this.foreground = foreground;
        if (foreground) {
            for (Function0<?> observer : observers) {
                observer.invoke();
            }
        }
    }
}
