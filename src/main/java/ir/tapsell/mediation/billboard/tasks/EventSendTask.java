/*
 * Runs as the background task behind EventManager's retries, calling sendPending and mapping its
 * boolean onto done or retry.
 */
package ir.tapsell.mediation.billboard.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;

import unnamed.DoneCallback;
import unnamed.FlutterCache;
import unnamed.RetryAction;

// Retries sending the billboard's pending ad events (RetryTask).
public final class EventSendTask extends BasicTapsellTask {
    public EventSendTask(Context context, WorkerParameters parameters) {
        super("BillboardEventSend", context, parameters);
    }

    @Override
    protected void perform(DoneCallback done, RetryAction retry) {
        // sendPending also returns true when nothing is pending, so an empty queue ends the task
        // successfully.
        if (FlutterCache.getEventManager().sendPending()) {
            done.invoke();
        } else {
            retry.invoke();
        }
    }
}
