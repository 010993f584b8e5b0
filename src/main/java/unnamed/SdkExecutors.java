package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// The SDK's own background thread: background work and the timers of throttled and debounced signals.
public final class SdkExecutors {
    public static final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tapsell-background");
        thread.setDaemon(true);
        return thread;
    });

    private SdkExecutors() {
    }
}
