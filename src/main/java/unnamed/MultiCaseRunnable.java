package unnamed;

/**
 * A task posted by an executor. Kind 17, the one MainThreadExecutor posts, runs the wrapped
 * runnable on the thread it was posted to.
 */
public final class MultiCaseRunnable implements Runnable {
    private final Runnable runnable;

    public MultiCaseRunnable(Runnable runnable, int kind, Object executor) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
