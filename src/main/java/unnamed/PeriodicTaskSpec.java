package unnamed;

// The periodic user-id fetch, run once every interval; defaults is the Kotlin defaults mask of the
// name and worker, which keep their defaults.
public final class PeriodicTaskSpec implements TaskSpec {
    public final TimeSpan interval;

    public PeriodicTaskSpec(TimeSpan interval, int defaults) {
        this.interval = interval;
    }

    @Override
    public String getTaskName() {
        return "tapsell_user_id_fetch_task";
    }

    @Override
    public String getWorkerClassName() {
        return "ir.tapsell.mediation.core.tasks.UserIdRequestTask";
    }

    @Override
    public int getMaxAttempts() {
        return -1;
    }
}
