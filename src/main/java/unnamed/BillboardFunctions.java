/*
 * Each constant pairs a task name with a worker class name and allows five attempts. START_SYNC
 * and CONFIG_CAPTURE name the same worker under different task names, so the one-off and the
 * periodic config fetch are scheduled and cancelled apart.
 */
package unnamed;

/**
 * The billboard's background tasks: startSync fetches the billboard config (CONFIG_CAPTURE does it
 * periodically), reportSync sends the stored callback reports.
 */
public enum BillboardFunctions implements TaskSpec {
    START_SYNC("tapsell_billboard_config_sync", "ir.tapsell.mediation.billboard.tasks.ConfigSyncTask"),
    CONFIG_CAPTURE("tapsell_billboard_config_capture", "ir.tapsell.mediation.billboard.tasks.ConfigSyncTask"),
    REPORT_SYNC("tapsell_billboard_report_sync", "ir.tapsell.mediation.billboard.tasks.ReportSyncTask");

    /**
     * Aliases of the constants, so startSync == START_SYNC and reportSync == REPORT_SYNC.
     */
    public static final BillboardFunctions startSync = START_SYNC;
    public static final BillboardFunctions reportSync = REPORT_SYNC;

    private final String taskName;
    private final String workerClassName;

    BillboardFunctions(String taskName, String workerClassName) {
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
        // The same five attempts for every task.
        return 5;
    }
}
