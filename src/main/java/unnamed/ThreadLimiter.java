package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs work (image downloads of billboard elements) on at most maxThreads threads at a time.
public final class ThreadLimiter implements Executor {
    private final ExecutorService executor;

    public ThreadLimiter(int maxThreads) {
        executor = Executors.newFixedThreadPool(maxThreads, runnable -> {
            Thread thread = new Thread(runnable, "tapsell-billboard-loader");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
