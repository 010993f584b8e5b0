/*
 * Runs the sending of stored mediation reports as a background task named "ReportSend", with
 * ReportStore doing the work and deciding when the task is done or retried.
 */
package ir.tapsell.mediation.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;

import unnamed.CoreHolder;
import unnamed.DoneCallback;
import unnamed.RetryAction;

// Sends the stored mediation reports (ReportTasks.SEND).
public final class ReportSendTask extends BasicTapsellTask {
    public ReportSendTask(Context context, WorkerParameters parameters) {
        super("ReportSend", context, parameters);
    }

    @Override
    protected void perform(DoneCallback done, RetryAction retry) {
        // The done and retry actions go to the store unchanged: it calls done at once when nothing
        // is stored, and hands retry to its request and to its setup-failure path.
        CoreHolder.getReportStore().send(done, retry);
    }
}
