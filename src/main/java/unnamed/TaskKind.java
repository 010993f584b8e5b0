package unnamed;

// The core's one-time tasks.
public enum TaskKind implements TaskSpec {
    // Config refresh on every app open.
    STARTUP("tapsell_config_fetch_task", "ir.tapsell.mediation.core.tasks.ConfigFetchTask"),
    // First user id, when none is stored yet.
    REGISTRATION("tapsell_user_id_request_task", "ir.tapsell.mediation.core.tasks.UserIdRequestTask"),
    // Config refetch after the user id changed, so the config carries it.
    USER_ID_UPDATE("tapsell_config_update_task", "ir.tapsell.mediation.core.tasks.ConfigFetchTask"),
    // A new user id when the stored one no longer matches the config's.
    USER_ID_REFRESH("tapsell_user_id_refresh_task", "ir.tapsell.mediation.core.tasks.UserIdRequestTask");

    private final String taskName;
    private final String workerClassName;

    TaskKind(String taskName, String workerClassName) {
        this.taskName = taskName;
        this.workerClassName = workerClassName;
    }

    @Override
    public String getTaskName() {
        return taskName;
    }

    @Override
    public String getWorkerClassName() {
        return workerClassName;
    }

    @Override
    public int getMaxAttempts() {
        return 5;
    }
}
