package unnamed;

// A kind of background task: its unique work name, its worker class and its attempt limit.
public interface TaskSpec {
    String getTaskName();

    String getWorkerClassName();

    // -1 when the task may be retried without limit.
    int getMaxAttempts();
}
