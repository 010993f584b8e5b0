// Stand-in for the flutter workmanager plugin's BackgroundWorker (its one-letter members as the app
// build names them): runs a Dart task in a Flutter engine and completes with the task's outcome.
package dev.fluttercommunity.workmanager;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FlutterApiClient;
import unnamed.ObjectHolder;

public class BackgroundWorker extends ListenableWorker {
    // The engine that runs the Dart callback; null until it is started and again once stopped.
    public Object o;
    // The pending timeout, if one is set.
    public ObjectHolder p;
    // Set once the Dart task has been sent.
    public final AtomicBoolean t = new AtomicBoolean();
    public FlutterApiClient g;
    private final SettableFuture<Result> outcome = SettableFuture.create();

    public BackgroundWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        return outcome;
    }

    // True once the work is finished.
    public boolean b() {
        return outcome.isDone();
    }

    // Stops the engine and completes the work with result.
    public static void e(BackgroundWorker worker, Result result, int unused, int mask) {
        worker.o = null;
        worker.outcome.set(result);
    }
}
