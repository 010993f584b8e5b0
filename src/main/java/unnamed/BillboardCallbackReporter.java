package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;

// Queues a callback report with the billboard's stored reports and asks for a (debounced) send.
public final class BillboardCallbackReporter {
    @SuppressWarnings("unchecked")
    public void report(UrlCallbackReport report) {
        BillboardComponent component = UiUtils.getBillboardComponent();
        PersistentList<UrlCallbackReport> reports = (PersistentList<UrlCallbackReport>) component.callbackReports;
        reports.add(report);
        reports.save();
        component.reportDebouncer.emit(Boolean.TRUE);
    }
}
