package unnamed;

// The background task that sends the billboard's pending ad events, tried maxAttempts times.
public final class RetryTask implements TaskSpec {
    private final int maxAttempts;

    public RetryTask(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    @Override
    public String getTaskName() {
        return "tapsell_billboard_event_send";
    }

    @Override
    public String getWorkerClassName() {
        return "ir.tapsell.mediation.billboard.tasks.EventSendTask";
    }

    @Override
    public int getMaxAttempts() {
        return maxAttempts;
    }
}
