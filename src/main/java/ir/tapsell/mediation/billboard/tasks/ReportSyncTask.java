/*
 * Runs as a background task that posts every stored callback report in one request and, on
 * success, removes those reports from the persistent list and saves it; an empty list ends at
 * once, and any failure asks for a retry.
 */
package ir.tapsell.mediation.billboard.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdReportService;
import unnamed.CoreHolder;
import unnamed.DoneCallback;
import unnamed.Logger;
import unnamed.NetworkSettings;
import unnamed.PersistentList;
import unnamed.RetryAction;
import unnamed.UiUtils;

import kotlin.Pair;

import retrofit2.Response;

// Sends the stored callback reports to the ad server; the sent ones are dropped from storage.
public final class ReportSyncTask extends BasicTapsellTask {
    public ReportSyncTask(Context context, WorkerParameters parameters) {
        super("BillboardReportSync", context, parameters);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void perform(DoneCallback done, RetryAction retry) {
        PersistentList<UrlCallbackReport> stored = (PersistentList<UrlCallbackReport>) UiUtils.getBillboardComponent().callbackReports;
        // Copying first gives a fixed snapshot, so the request and the later removeAll work on the
        // same set of reports.
        List<UrlCallbackReport> reports = new ArrayList<>(stored);
        if (reports.isEmpty()) {
            done.invoke();
            return;
        }
        try {
            AdReportService service = NetworkSettings.retrofit(CoreHolder.core().getMoshi().moshi).create(AdReportService.class);
            Response<?> response = service.sendCallbackReports(reports).execute();
            // A non-2xx status becomes an exception so it shares the logged retry path.
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // Removal happens only after a successful response, so a failed send keeps every
            // report for the retry; save then persists the shortened list.
            stored.removeAll(reports);
            stored.save();
            Logger.INSTANCE.info("Billboard", "Callback", "Callback reports were successfully sent.", new Pair<>("Count", reports.size()));
            done.invoke();
        } catch (Exception e) {
            Logger.INSTANCE.error("Billboard", "Callback", "Failure trying to send callback reports.", e);
            retry.invoke();
        }
    }
}
