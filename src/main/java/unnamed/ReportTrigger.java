package unnamed;

import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.ReportStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One rule of the report pipeline, by kind: 0 sends at each interval tick and 1 when a bulk is
 * stored, 2 stores each ad report, 3 sends when a session ends. Sends need stored reports.
 */
public final class ReportTrigger implements Function1<Object, Unit> {
    public final ReportStore store;
    public final int kind;

    public ReportTrigger(ReportStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object event) {
        switch (kind) {
            case 0:
                sendIf(event == ReportSender.Reason.INTERVAL);
                break;
            case 1:
                sendIf(event == ReportSender.Reason.BULK);
                break;
            case 2:
                if (event instanceof Report) {
                    store.add((Report) event);
                }
                break;
            default:
                sendIf(event == ReportListener.Session.ENDED);
                break;
        }
        return Unit.INSTANCE;
    }

    private void sendIf(boolean due) {
        if (due && !store.storedReports.isEmpty()) {
            TaskScheduler.launch(store.scheduler, ReportTasks.SEND, null, null, null, 14);
        }
    }
}
