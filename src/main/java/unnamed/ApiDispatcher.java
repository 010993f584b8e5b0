package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * The thread of the public API: calls run one at a time, in the order they were made.
 */
public final class ApiDispatcher {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tapsell-api");
        thread.setDaemon(true);
        return thread;
    });

    private ApiDispatcher() {
    }

    public static void post(Function0<?> call) {
        executor.execute(() -> {
            try {
                call.invoke();
            } catch (Throwable thrown) {
                Logger.INSTANCE.error("Mediator", "An error occurred in a Tapsell API call.", thrown);
            }
        });
    }
}
