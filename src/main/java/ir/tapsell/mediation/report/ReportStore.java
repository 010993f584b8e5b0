/*
 * Keeps mediation reports in a persisted list and sends them in batches to the server through a
 * Retrofit courier built on the shared Moshi. Adding a report saves the list straight away and
 * tells the sender how many are stored. A send takes a snapshot of the list, and once the server
 * accepts it, removes exactly that snapshot and saves again.
 */
package ir.tapsell.mediation.report;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdKeyProvider;
import unnamed.DoneCallback;
import unnamed.EventHub;
import unnamed.FlutterCallbackTask;
import unnamed.NetworkSettings;
import unnamed.PersistentList;
import unnamed.ReportCourier;
import unnamed.ReportSender;
import unnamed.RetryAction;
import unnamed.SdkConfig;
import unnamed.TaggedLambda;
import unnamed.TaskScheduler;

/**
 * The mediation reports waiting to be sent, kept in storage. A send posts all of them; only the
 * reports it sent are removed once the server took them.
 */
public final class ReportStore {
    public final TaskScheduler scheduler;
    public final SdkConfig config;
    public final EventHub hub;
    public final PersistentList<Report> storedReports;
    public final ReportSender sender = new ReportSender();
    private final JsonRegistry moshi;

    public ReportStore(TaskScheduler scheduler, SdkConfig config, EventHub hub, AdKeyProvider storage, JsonRegistry moshi) {
        this.scheduler = scheduler;
        this.config = config;
        this.hub = hub;
        this.moshi = moshi;
        // The list is persisted under the key "mediation-reports", so stored reports outlive the
        // process until a send succeeds.
        this.storedReports = AdKeyProvider.createStore(storage, "mediation-reports", Report.class);
    }

    public void add(Report report) {
        storedReports.add(report);
        storedReports.save();
        // The count is taken after saving, so the sender sees the size that includes this report.
        sender.onStored(storedReports.size());
    }

    public void send(DoneCallback done, RetryAction retry) {
        // Only the snapshot is sent and later removed, so reports added during the request stay
        // stored for the next send.
        List<Report> batch = new ArrayList<>(storedReports);
        if (batch.isEmpty()) {
            done.invoke();
            return;
        }
        // Removal and saving happen before done, so a finished task never leaves the sent reports
        // in storage.
        DoneCallback sent = () -> {
            storedReports.removeAll(batch);
            storedReports.save();
            done.invoke();
        };
        try {
            ReportCourier courier = NetworkSettings.retrofit(moshi.moshi).create(ReportCourier.class);
            NetworkSettings.enqueue(courier.sendReports(batch),
                    new TaggedLambda(new FlutterCallbackTask(batch, 17, sent), 21),
                    new TaggedLambda(retry, 24));
        } catch (IllegalStateException e) {
            // A failure while building the client goes to the same retry wrapper as a failed
            // request.
            new TaggedLambda(retry, 24).invoke(e);
        }
    }
}
