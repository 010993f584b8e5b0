package unnamed;

// A task failure that no retry can fix.
public final class TaskFailure extends TaskResult {
    public final Throwable cause;

    public TaskFailure(Throwable cause) {
        super("FAILURE");
        this.cause = cause;
    }
}
