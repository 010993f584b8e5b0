/*
 * Packs many small deferred actions into one Runnable: kind picks a branch in run and target is
 * cast to that branch's type, so the two must match. Branches include recreating an activity
 * through reflective hooks, starting a background Dart task over a message channel, and draining
 * serial or pending task queues. Others report network state, fire one-shot timeouts, dispatch
 * process lifecycle pause and stop events, load emoji font metadata, or call single methods on
 * media, carousel, lifecycle and UI objects. Some branches post or execute new SwitchRunnables, so
 * instances chain: the serial queue reschedules itself and the background worker pairs with a
 * timeout runnable.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.work.ListenableWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.messaging.FirebaseMessaging;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class SwitchRunnable implements Runnable {

    /**
     * Chooses the branch in run; any value outside 0 to 28 falls to the DeferredRefresher default.
     */
    public final int kind;
    public final Object target;

    /**
     * The context argument is not stored; this form always builds the topic-sync task of kind 17.
     */
    public SwitchRunnable(Map.Entry target, EntryContext context) {
        kind = 17;
        this.target = target;
    }

    public SwitchRunnable(Object target, int type) {
        kind = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The default branch catches every unmatched kind, so a wrong kind fails with a
            // ClassCastException if target is not a DeferredRefresher.
            default -> ((DeferredRefresher) target).refresh();
            case 0 -> {
                Activity activity = (Activity) target;

                // If the activity is finishing, then we don't need to recreate it.
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method stopMethod = RecreateHelper.stopMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // From Android P on, the framework recreate is used directly.
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        return;
                    }

                    // On O and O_MR1 the reflective path is taken only when stopMethod was
                    // resolved; elsewhere a relaunch method must exist.
                    boolean isSdkBug = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;

                    if ((!isSdkBug || stopMethod != null)
                            && (RecreateHelper.relaunchMethod != null || RecreateHelper.legacyRelaunchMethod != null)) {
                        try {
                            Object token = RecreateHelper.tokenField.get(activity);
                            // If the token or the main thread is null, control falls through to
                            // the plain recreate below.
                            if (token != null) {
                                Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    // This task is posted before the recreate call, so it runs on
                                    // the main handler after the current work finishes.
                                    mainHandler.post(new TaskRunnable(callbacks, 1, token, false));

                                    try {
                                        if (isSdkBug) {
                                            stopMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posting from finally ensures the second task is queued
                                        // even when the stop or recreate call throws.
                                        mainHandler.post(new TaskRunnable(application, 2, callbacks, false));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                            // Any failure falls back to a plain recreate below.
                        }
                    }
                    activity.recreate();
                }
            }
            case 1 -> {
                BackgroundWorker worker = (BackgroundWorker) target;
                // compareAndSet lets only the first run for this worker start the Dart task; later
                // runs do nothing.
                if (!worker.b() && worker.o != null) {
                    if (worker.t.compareAndSet(false, true)) {
                        ObjectHolder timeoutHolder = worker.p;
                        // Clearing the shared flag and removing the queued timeout runnable stops
                        // kind 9 from also firing for this worker, because each side acts only
                        // when it wins the flag.
                        if (timeoutHolder != null && ((AtomicBoolean) timeoutHolder.flag).compareAndSet(true, false)) {
                            ((Handler) timeoutHolder.handler).removeCallbacks(((SwitchRunnable) timeoutHolder.runnable));
                        }

                        // The input data is copied into insertion-ordered maps with String keys
                        // before it is sent.
                        Map map = LoadCallback.toLinkedMap(worker.getInputData().getKeyValueMap());
                        LinkedHashMap result = new LinkedHashMap<Object, Object>(MapsKt.mapCapacity(map.size()));

                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            result.put((String) entry.getKey(), entry.getValue());
                        }

                        LinkedHashMap out = new LinkedHashMap<Object, Object>(MapsKt.mapCapacity(result.size()));

                        for (Map.Entry element : (Set<Map.Entry>) result.entrySet()) {
                            out.put(element.getKey(), element.getValue());
                        }

                        String dartTask = worker.getInputData().getString("dev.fluttercommunity.workmanager.DART_TASK");
                        // Without a task name the worker completes with a failure result and
                        // nothing is sent.
                        if (dartTask == null) {
                            Throwable throwable = new IllegalStateException("Dart task is null");
                            ListenableWorker.Result failure = ListenableWorker.Result.failure();
                            throwable.getMessage();
                            BackgroundWorker.e(worker, failure, 0, 4);
                        } else {
                            FlutterApiClient flutterApi = worker.g;
                            if (flutterApi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("flutterApi");
                                throw null;
                            } else {
                                WorkerReplyCallback callback = new WorkerReplyCallback(worker, 2);
                                String suffix = flutterApi.channelSuffix;
                                // An empty suffix leaves the base channel name; a suffix such as
                                // "a" yields the base name followed by ".a".
                                String channelName = "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.executeTask"
                                        .concat(suffix.length() > 0 ? ".".concat(suffix) : "");
                                PigeonChannel channel = new PigeonChannel(flutterApi.binaryMessenger, 4, channelName, (PigeonCodec) FlutterApiClient.codec.getValue());

                                // The payload is a two-element list of the task name and the
                                // copied input map; the reply goes to the callback built above.
                                channel.send(CollectionsKt.listOf(dartTask, out), new ReplyHandler(callback, 23, channelName));
                            }
                        }
                    }
                }
            }
            case 2 -> ((DeferredAction) target).perform();
            case 3 -> ((CarouselLayoutManager) target).m0();
            case 4 -> ((ToggleController) target).setEnabledState(true);
            case 5 -> ClosingFuture.a((Closeable) target);
            case 6 -> PendingDispatcher.dispatch((PendingDispatcher) target);
            case 7 -> CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) target);
            case 8 -> {
                NetworkStateRequest request = (NetworkStateRequest) target;
                NetworkStateCallback callback = request.callback;
                ConnectivityManager manager = (ConnectivityManager) request.tracker.connectivityManager;
                NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
                // The network check runs on the capabilities of the active network at the moment
                // this runs, and its result goes straight to the callback.
                boolean satisfied = RunnableScheduler.isNetworkAvailable(caps);
                callback.onNetworkStateChanged(satisfied);
            }
            case 9 -> {
                ObjectHolder manager = (ObjectHolder) target;
                // The flag is set back to false, so the action runs at most once and never after
                // case 1 has cleared the flag.
                if (((AtomicBoolean) manager.flag).compareAndSet(true, false)) {
                    ((TimeoutAction) manager.action).invoke();
                }
            }
            case 10 -> {
                SerialTaskQueue combiner = (SerialTaskQueue) target;
                Executor executor = combiner.executor;
                ConcurrentLinkedQueue queue = combiner.tasks;

                AtomicBoolean running = combiner.running;
                // Only one thread drains at a time; a caller that loses the flag leaves its task
                // in the queue for the current runner.
                if (running.compareAndSet(false, true)) {
                    try {
                        // One task runs per pass; the rest wait for the rescheduled pass.
                        Runnable runnable = (Runnable) queue.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } finally {
                        running.set(false);
                        // Rechecking after clearing the flag picks up tasks added during the run;
                        // a new pass is submitted to the executor for each one left.
                        if (!queue.isEmpty()) {
                            executor.execute(new SwitchRunnable(combiner, 10));
                        }
                    }
                }
            }
            case 11 -> {
                PendingOperationQueue queueStrategy = (PendingOperationQueue) target;
                ArrayList queue = queueStrategy.pendingOperations;

                // The loop re-checks currentOperation after each action, so draining stops when an
                // action leaves an operation in progress. The entry is removed only after its
                // action returns.
                while(!queue.isEmpty() && queueStrategy.currentOperation == null) {
                    Object nextTask = queue.get(0);
                    ((QueuedOperation) nextTask).action.run();
                    queue.remove(0);
                }
            }
            case 12 -> DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) target);
            case 13 -> DefaultAudioSink.c((DefaultAudioSink) target);
            case 14 -> ((androidx.media3.ui.a) target).d(false);
            case 15 -> DownloadHelper.g((DownloadHelper) target);
            case 16 -> {
                DropdownIconDelegate toolbar = (DropdownIconDelegate) target;
                boolean isShowing = toolbar.autoCompleteView.isPopupShowing();
                // The icon is updated before popupShowing is stored.
                toolbar.updateEndIcon(isShowing);
                toolbar.popupShowing = isShowing;
            }
            case 17 -> {
                TopicsStore topicStore = ((SetupState) ((Map.Entry) target).getKey()).topicsStore;
                // Nothing happens when the topic store has no pending operations.
                if (topicStore.hasPendingOperations()) {
                    FirebaseMessaging messaging = topicStore.messaging;
                    if (messaging.m(messaging.g())) {
                        // The check and call run while holding the messaging object's monitor.
                        synchronized (messaging) {
                            if (!messaging.l) {
                                messaging.l(0L);
                            }
                        }
                    }
                }
            }
            case 18 -> {
                TimeSyncAction callback = (TimeSyncAction) target;
                callback.invoke();
            }
            case 19 -> {
                FlutterInitTask job = (FlutterInitTask) target;
                job.loader.flutterJNI.prefetchDefaultFontManager();
            }
            case 20 -> loadEmojiMetadata();
            case 21 -> Futures.b((Future) target);
            case 22 -> ((HlsSampleStreamWrapper.Callback) target).onPrepared();
            case 23 -> {
                Job holder = (Job) target;
                // A null job is skipped, so no cancellation happens.
                if (holder != null) {
                    holder.cancel(null);
                }
            }
            case 24 -> ((DeferredStop) target).controller.stop();
            case 25 ->  ((IndicatorController) target).setVisible(false);
            case 26 -> ((androidx.media3.ui.j) target).n();
            case 27 -> ((ir.tapsell.sdk.c1) target).invalidate();
            case 28 -> {
                ProcessLifecycleTracker entry = (ProcessLifecycleTracker) target;
                EventRegistry lifecycle = entry.registry;

                // Pause is sent only when no activity is resumed; stop additionally needs that
                // pause first, so stop never comes before pause.
                if (entry.resumedCounter == 0) {
                    entry.pauseSent = true;
                    lifecycle.handleEvent(LifecycleEvent.ON_PAUSE);
                }

                if (entry.startedCounter == 0 && entry.pauseSent) {
                    lifecycle.handleEvent(LifecycleEvent.ON_STOP);
                    entry.stopSent = true;
                }
            }
        }
    }

    /**
     * Fetches the emoji font, builds its typeface and metadata, and reports exactly one of
     * onLoaded or onFailed to the loader's callback before cleanUp.
     */
    private void loadEmojiMetadata() {
        Throwable throwable;
        FontMetadataLoader loader = (FontMetadataLoader) target;
        // A null callback means no one is waiting, so the fetch is skipped and cleanUp is not
        // called.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo result = loader.fetchFont();
            int resultCode = result.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) { }
            }

            // Any nonzero code fails the load. For example, code 1 raises "fetchFonts result is
            // not OK. (1)", which reaches onFailed through the outer catch.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            // Build the typeface and its metadata inside nested trace sections.
            ObjectHolder repo;
            try {
                int ver = TraceHelper.sdkLevel;
                // Two sections are open here. Each failure path closes what it opened before
                // rethrowing, so begin and end stay balanced on success and on error.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Trace.beginSection(LayoutUtils.traceSectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(
                            loader.context,
                            new FontInfo[]{result},
                            0
                    );
                } catch (Throwable createError) {
                    Trace.endSection();
                    throw createError;
                }
                Trace.endSection();

                MappedByteBuffer buffer = FontFileUtils.mmap(loader.context, result.uri);
                // A missing mapped file or typeface is reported as a failure, closing only the
                // outer section.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new ObjectHolder(typeface, LoadCallback.readMetadata(buffer));
                } catch (Throwable byteError) {
                    int ver2 = TraceHelper.sdkLevel;
                    Trace.endSection();
                    throw byteError;
                }
                Trace.endSection();
            } catch (Throwable buildError) {
                int ver3 = TraceHelper.sdkLevel;
                Trace.endSection();
                throw buildError;
            }

            Trace.endSection();
            // The callback is read again under the lock, so a callback cleared during the fetch
            // receives no result.
            synchronized (loader.lock) {
                LoadCallback init = loader.callback;
                if (init != null) {
                    init.onLoaded(repo);
                }
            }
            // cleanUp runs after the success callback and returns, so the failure handling below
            // is skipped.
            loader.cleanUp(); // Clean it up
            return;
        } catch (Throwable fetchError) {
            // Any failure, from fetching, from a nonzero result or from the build, is kept and
            // reported once below.
            throwable = fetchError;
        }

        synchronized (loader.lock) {
            LoadCallback init = loader.callback;
            if (init != null) {
                init.onFailed(throwable);
            }
        }
        loader.cleanUp(); // Clean it up
    }
}
