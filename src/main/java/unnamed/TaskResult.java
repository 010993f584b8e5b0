package unnamed;

// What an SDK task reports: done, try again later, or failed for good (TaskFailure).
public class TaskResult {
    public static final TaskResult SUCCESS = new TaskResult("SUCCESS");
    public static final TaskResult RETRY = new TaskResult("RETRY");

    public final String name;

    protected TaskResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
