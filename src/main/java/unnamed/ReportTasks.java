package unnamed;

// The report pipeline's task: send the stored mediation reports.
public enum ReportTasks implements TaskSpec {
    SEND;

    @Override
    public String getTaskName() {
        return "tapsell_report_send_task";
    }

    @Override
    public String getWorkerClassName() {
        return "ir.tapsell.mediation.report.ReportSendTask";
    }

    @Override
    public int getMaxAttempts() {
        return 3;
    }
}
