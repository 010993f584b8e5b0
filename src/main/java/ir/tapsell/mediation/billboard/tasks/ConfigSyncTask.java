/*
 * Runs as a background task that pulls the billboard config over HTTP, merges it into the
 * in-memory SdkConfig, saves it and notifies listeners; it asks for a retry while billboard is
 * uninitialized or the fetch fails.
 */
package ir.tapsell.mediation.billboard.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.adapter.billboard.BillboardAdService;
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;

import java.util.Map;

import unnamed.CoreHolder;
import unnamed.DoneCallback;
import unnamed.Logger;
import unnamed.RetryAction;
import unnamed.SdkConfig;

import retrofit2.Response;

/**
 * Fetches the billboard config from the ad server and merges it into the stored billboard config,
 * together with the user id it was fetched for.
 */
public final class ConfigSyncTask extends BasicTapsellTask {
    public ConfigSyncTask(Context context, WorkerParameters parameters) {
        super("BillboardConfigSync", context, parameters);
    }

    @Override
    protected void perform(DoneCallback done, RetryAction retry) {
        SdkConfig config = CoreHolder.billboardConfig;
        // A null config means billboard setup has not happened yet, so the task retries rather
        // than failing for good.
        if (config == null) {
            Logger.INSTANCE.warn("Billboard", "Config", "Billboard is not initialized yet.");
            retry.invoke();
            return;
        }
        try {
            Response<Map<String, Object>> response = BillboardAdService.create().fetchConfig().execute();
            // A non-2xx status or an empty body becomes an exception so it takes the same logged
            // retry path as a network error.
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // putAll keeps stored keys the server did not send and overwrites those it did, so a
            // partial response only updates what it names.
            config.values.putAll(response.body());
            // Writing userId after the merge means a server value under that key cannot replace
            // it.
            config.values.put("userId", CoreHolder.core().userIdManager.userIdStore.getUserId());
            config.saver.save();
            config.changeNotifier.notifyChanged();
            done.invoke();
        } catch (Exception e) {
            Logger.INSTANCE.error("Billboard", "Config", "Failure trying to fetch the billboard config.", e);
            retry.invoke();
        }
    }
}
