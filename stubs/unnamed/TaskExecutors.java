// Stand-in for Play services' TaskExecutors: the executor that runs task listeners on the main thread.
package unnamed;

public final class TaskExecutors {
    public static final MainExecutor MAIN = new MainExecutor();

    private TaskExecutors() {
    }
}
