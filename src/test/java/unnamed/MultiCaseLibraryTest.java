/*
 * Drives the dispatch classes one case at a time against real library objects under Robolectric.
 * The targets include DataStore files and connections, recomposer state and snapshots, a
 * WorkManager worker and network tracking, OkHttp calls, Guava and coroutine futures and jobs,
 * Activity recreation, emoji font loading, process lifecycle and Firebase topic sync. Each test
 * builds its target, mostly with a case number, sets the target's fields by hand, runs or invokes
 * the case, and asserts the change that case must make. Some tests run a case twice to check that
 * it acts only once or only for a matching id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.datastore.core.StorageConnection;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.plugin.common.BinaryMessenger;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The library cases of MultiCaseLambda, FlutterCallbackTask, TaggedLambda and SwitchRunnable. */
@RunWith(RobolectricTestRunner.class)
public class MultiCaseLibraryTest {
    /**
     * Counted down by Work.startWork. It is static because WorkManager, not the test, creates Work
     * from its class.
     */
    static final CountDownLatch WORKED = new CountDownLatch(1);
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A public class with a (Context, WorkerParameters) constructor, the shape that WorkManager's
     * default factory instantiates.
     */
    public static final class Work extends ListenableWorker {
        public Work(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        public ListenableFuture<Result> startWork() {
            WORKED.countDown();
            return Futures.immediateFuture(Result.success());
        }
    }

    @Test
    public void dataStoreFiles() {
        FlutterCallbackTask file = new FlutterCallbackTask(context, 1, new DataStoreSpec("settings"));
        File expected = new File(context.getFilesDir(), "datastore/settings.preferences_pb").getAbsoluteFile();
        // Case 1 with the spec "settings", resolved by case 3, gives the absolute path
        // files/datastore/settings.preferences_pb.
        assertEquals(expected, new MultiCaseLambda(file, 3).invoke());
        // The path is registered first so that case 0 removing it from ActiveFiles.paths can be
        // observed.
        ActiveFiles.paths.add(expected.getPath());
        new MultiCaseLambda(expected, 0).invoke();
        assertFalse(ActiveFiles.paths.contains(expected.getPath()));
    }

    @Test
    public void dataStoreCloseReportsTheCauseAndClosesItsConnection() {
        List<String> closed = new ArrayList<>();
        CompletableDeferred error = CompletableDeferredKt.CompletableDeferred((Job) null);
        SessionHolder open = new SessionHolder(LazyKt.lazy(() -> (StorageConnection) () -> closed.add("open")), error);
        // Reading the lazy creates the first connection, so there is one to close; the second
        // holder's lazy is never read.
        open.modelLazy.getValue();
        RuntimeException cause = new RuntimeException();
        new TaggedLambda(open, 0).invoke(cause);
        // The error deferred must complete with an ErrorResult that carries the given cause.
        assertSame(cause, ((ErrorResult) error.getCompleted()).finalException);
        new TaggedLambda(new SessionHolder(LazyKt.lazy(() -> (StorageConnection) () -> closed.add("never")), error), 0).invoke(null);
        // Only the opened connection is closed; the one never created records nothing.
        assertEquals(List.of("open"), closed);
    }

    @Test
    public void keyedGroupsAreCollectedPerKey() {
        // Three entries share key 5; only keyed carries the extra part "x".
        KeyedEntry a = new KeyedEntry(5, null), b = new KeyedEntry(5, null), keyed = new KeyedEntry(5, "x");
        ArrayList entries = new ArrayList(List.of(a, keyed, b));
        OpenHashMap map = ((MultiValueMap) new MultiCaseLambda(new EntryCollection(entries), 2).invoke()).map;
        // Untagged entries share one list under key 5 in their original order, a before b, while
        // the tagged entry sits alone under JoinedKey(5, "x"). Here findInsertIndex is used to
        // find the slot of a key already present.
        assertEquals(List.of(a, b), map.values[map.findInsertIndex(5)]);
        assertSame(keyed, map.values[map.findInsertIndex(new JoinedKey(5, "x"))]);
    }

    @Test
    public void frameAwaiterResumesTheRunnerUntilShutdown() {
        RecomposerHolder recomposer = new RecomposerHolder();
        // An idle recomposer with a runner waiting as its pending continuation.
        recomposer.state.setValue(RecomposerState.Idle);
        CancellableContinuationImpl runner = new CancellableContinuationImpl(new CoroutineFramesTest.Done(), 1);
        recomposer.pendingContinuation = runner;
        new MultiCaseLambda(recomposer, 4).invoke();
        // Case 4 resumes the runner normally, so it completes without being cancelled.
        assertTrue(runner.isCompleted() && !runner.isCancelled());
        recomposer.state.setValue(RecomposerState.ShuttingDown);
        recomposer.closeCause = new IllegalStateException();
        // Once the recomposer is shutting down with a close cause, case 4 throws instead, and the
        // exception's cause is that close cause.
        CancellationException e = assertThrows(CancellationException.class, () -> new MultiCaseLambda(recomposer, 4).invoke());
        assertSame(recomposer.closeCause, e.getCause());
    }

    @Test
    public void recomposerShutsDownWhenItsEffectJobCompletes() {
        RecomposerHolder idle = new RecomposerHolder();
        RuntimeException cause = new RuntimeException();
        // With no job set, the recomposer goes straight to ShutDown, and its closeCause wraps the
        // given cause rather than being it.
        new TaggedLambda(idle, 5).invoke(cause);
        assertEquals(RecomposerState.ShutDown, idle.state.getValue());
        assertSame(cause, idle.closeCause.getCause());
        RecomposerHolder running = new RecomposerHolder();
        running.job = JobKt.Job((Job) null);
        // With a job set, the job is cancelled and closeCause is the given cause itself.
        new TaggedLambda(running, 5).invoke(cause);
        assertTrue(running.job.isCancelled());
        assertEquals(RecomposerState.ShutDown, running.state.getValue());
        assertSame(cause, running.closeCause);
    }

    @Test
    public void newSnapshotIsRecordedAsOpen() {
        Snapshot made = new Snapshot(42);
        // Case 9 returns the snapshot that the task's function builds from the open ids.
        assertSame(made, new TaggedLambda(new TaskAction(null, 9, (Function1) ids -> made), 9).invoke(SnapshotState.openIds));
        // The test takes plus returning the very same set as proof that id 42 was already recorded
        // as open.
        assertSame(SnapshotState.openIds, SnapshotState.openIds.plus(42));
    }

    @Test
    public void scatterSetVisitsOnlyFullSlots() {
        Object[] elements = new Object[24];
        for (int i = 0; i < elements.length; i++) {
            // Each element equals its slot index, so the visited values name the full slots.
            elements[i] = i;
        }
        // Word 0 empty; word 1 full at slots 0 and 3 (slot 5 deleted); word 2 full at slot 2.
        long[] metadata = {0x8080808080808080L, 0x8080FE8005808001L, 0xFF80808080108080L, 0};
        List<Object> seen = new ArrayList<>();
        new FlutterCallbackTask(new PackedSet(elements, metadata), 2, (Consumer) seen::add).invoke();
        // With eight slots per word, word 1 covers slots 8 to 15 and word 2 covers 16 to 23. Word
        // 1's slots 0 and 3 give 8 and 11, and word 2's slot 2 gives 18.
        assertEquals(List.of(8, 11, 18), seen);
    }

    @Test
    public void pendingClickGoesToTheListenerOnce() {
        List<Object> got = new ArrayList<>();
        ClickDispatcher dispatcher = new ClickDispatcher();
        dispatcher.listener = new ValueListener(got::add);
        dispatcher.pendingItem = "click";
        SlotHolder holder = new SlotHolder(0, false);
        holder.first = "kept";
        // The first run leaves the holder's first slot untouched.
        new FlutterCallbackTask(dispatcher, 0, holder).invoke();
        assertEquals("kept", holder.first);
        new FlutterCallbackTask(dispatcher, 0, holder).invoke();
        // The second run clears that slot, and across both runs the click reaches the listener
        // once.
        assertNull(holder.first);
        assertEquals(List.of("click"), got);
    }

    @Test
    public void storedActionRunsOnlyForItsId() {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new View(context));
        SlotHolder holder = new SlotHolder(0, false);
        holder.first = "id";
        // The stored action is case 17 on the frame, which the check below shows removes the
        // frame's only child.
        holder.third = new MultiCaseLambda(frame, 17);
        // An id other than the stored one leaves the action unrun.
        new FlutterCallbackTask(holder, 16, "other").invoke();
        assertEquals(1, frame.getChildCount());
        new FlutterCallbackTask(holder, 16, "id").invoke();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void workIsEnqueuedAndRun() throws Exception {
        new FlutterCallbackTask(new ContextHolder(context), 21, new OneTimeWorkRequest.Builder(Work.class)).invoke();
        // The worker is started by WorkManager, not by this call, so the test waits up to five
        // seconds on the latch.
        assertTrue(WORKED.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void closeAndCancelCases() {
        SettableFuture<String> future = SettableFuture.create();
        // Each case here cancels or closes its target: TaggedLambda case 3 a settable future, case
        // 13 an OkHttp call, SwitchRunnable case 21 another future, case 23 a job, and case 5 a
        // Closeable.
        new TaggedLambda(future, 3).invoke(null);
        // The call is never executed; only its cancelled flag is checked.
        Call call = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1/").build());
        new TaggedLambda(call, 13).invoke(new CancellationException());
        SettableFuture<Object> trigger = SettableFuture.create();
        new SwitchRunnable(trigger, 21).run();
        Job job = JobKt.Job((Job) null);
        new SwitchRunnable(job, 23).run();
        // Case 23 with a null target must not throw.
        new SwitchRunnable(null, 23).run();
        boolean[] closed = {false};
        new SwitchRunnable((java.io.Closeable) () -> closed[0] = true, 5).run();
        assertTrue(future.isCancelled() && call.isCanceled() && trigger.isCancelled() && job.isCancelled() && closed[0]);
    }

    @Test
    public void activityIsRecreatedUnlessFinishing() {
        // setup brings the activity to the resumed state before the case acts on it.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        new SwitchRunnable(first, 0).run();
        // Idling the main looper lets any posted work finish before the controller is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());
        Activity second = controller.get();
        second.finish();
        new SwitchRunnable(second, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing activity is left in place rather than replaced.
        assertSame(second, controller.get());
    }

    @Test
    public void backgroundWorkerSendsItsDartTaskOnce() throws Exception {
        List<Object> sent = new ArrayList<>();
        BinaryMessenger messenger = new BinaryMessenger() {
            // Records the channel and the message, then replies at once with a list holding true.
            public void send(String channel, Object message, BinaryReply reply) {
                sent.add(channel);
                sent.add(message);
                reply.reply(List.of(true));
            }

            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };
        // The task name goes under the DART_TASK key, plus an extra value that must travel along
        // in the full input map.
        Data input = new Data.Builder().putString("dev.fluttercommunity.workmanager.DART_TASK", "sync").putInt("n", 3).build();
        BackgroundWorker worker = new BackgroundWorker(context, new WorkerParameters(input, 0));
        worker.o = worker;
        // The suffix "a" given here ends the channel name expected below.
        worker.g = new FlutterApiClient(messenger, "a");
        ObjectHolder timeout = worker.p = new ObjectHolder(null, null);
        // A timeout holder with its flag set; its runnable is case 9 on the holder, and its action
        // records "timed out" if it ever runs.
        timeout.flag = new AtomicBoolean(true);
        timeout.handler = new Handler(Looper.getMainLooper());
        timeout.runnable = new SwitchRunnable(timeout, 9);
        timeout.action = () -> sent.add("timed out");
        timeout.handler.postDelayed(timeout.runnable, 1000);
        new SwitchRunnable(worker, 1).run();
        // A second run must not send the task again.
        new SwitchRunnable(worker, 1).run();
        // Two seconds pass the timeout's 1000 ms delay, yet the expected list has no "timed out",
        // so the run must keep the timeout's action from running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly one message is expected: the task name and the whole input map.
        assertEquals(List.of("dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.executeTask.a",
                List.of("sync", input.getKeyValueMap())), sent);
        // After the reply of true, the worker's result is success.
        assertTrue(worker.startWork().get() instanceof ListenableWorker.Result.Success);
    }

    @Test
    public void networkConstraintFollowsTheActiveNetwork() {
        List<Boolean> states = new ArrayList<>();
        NetworkStateTracker tracker = new NetworkStateTracker(context);
        ConnectivityManager manager = tracker.connectivityManager;
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // At first the network has internet but is not validated, which the first check must
        // report as false.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), caps);
        Runnable check = new SwitchRunnable(new NetworkStateRequest(states::add, tracker), 8);
        check.run();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Adding VALIDATED makes the same check report true.
        check.run();
        assertEquals(List.of(false, true), states);
    }

    @Test
    public void serialQueueRunsOneTaskAtATimeInOrder() {
        List<Runnable> executor = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The executor only queues what it is given, so the test decides when queued work runs.
        SerialTaskQueue queue = new SerialTaskQueue(executor::add);
        queue.tasks.add((Runnable) () -> ran.add("a"));
        queue.tasks.add((Runnable) () -> ran.add("b"));
        new SwitchRunnable(queue, 10).run();
        // Case 10 runs the first task at once and leaves the rest to the executor rather than
        // running b.
        assertEquals(List.of("a"), ran);
        executor.remove(0).run();
        assertEquals(List.of("a", "b"), ran);
        // Running the queued runnable runs b, and nothing more is queued once the tasks are done.
        assertTrue(executor.isEmpty());
    }

    @Test
    public void emojiFontLoadsItsMetadataOrFails() throws Exception {
        // A font with a 4-byte "Emji" entry in its "meta" table.
        ByteBuffer font = ByteBuffer.allocate(60).putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28);
        font.putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).putInt(52, 4).putInt(56, 0x01020304);
        // The bytes are written to a temp file so they can be reached through a file URI.
        File file = File.createTempFile("emoji", ".ttf");
        Files.write(file.toPath(), font.array());
        List<Object> results = new ArrayList<>();
        // Records the first int of the loaded metadata, or the failure message.
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(ObjectHolder repo) {
                results.add(((ByteBuffer) repo.metadata).getInt(0));
            }

            public void onFailed(Throwable throwable) {
                results.add(throwable.getMessage());
            }
        };
        FontMetadataLoader loader = new FontMetadataLoader(context, new FontInfo(Uri.fromFile(file), 0), callback);
        new SwitchRunnable(loader, 20).run();
        // A result code of 1 fails with a message naming that code, and a missing file fails to
        // open.
        new SwitchRunnable(new FontMetadataLoader(context, new FontInfo(Uri.fromFile(file), 1), callback), 20).run();
        new SwitchRunnable(new FontMetadataLoader(context, new FontInfo(Uri.parse("file:///none.ttf"), 0), callback), 20).run();
        assertEquals(List.of(0x01020304, "fetchFonts result is not OK. (1)", "Unable to open file."), results);
        // The successful loader drops its callback after reporting.
        assertNull(loader.callback);
    }

    @Test
    public void processLifecycleSendsPauseBeforeStop() {
        ProcessLifecycleTracker tracker = new ProcessLifecycleTracker();
        // Both sent flags start false, so the case may send either event.
        tracker.pauseSent = tracker.stopSent = false;
        tracker.resumedCounter = 1;
        new SwitchRunnable(tracker, 28).run();
        // With the resumed counter at 1, no event is sent.
        assertNull(tracker.registry.lastEvent);
        tracker.resumedCounter = 0;
        tracker.startedCounter = 1;
        new SwitchRunnable(tracker, 28).run();
        // With the resumed counter at 0 but the started counter at 1, the last event is ON_PAUSE.
        assertEquals(LifecycleEvent.ON_PAUSE, tracker.registry.lastEvent);
        tracker.startedCounter = 0;
        new SwitchRunnable(tracker, 28).run();
        // Once the started counter is also 0, the case sends ON_STOP and sets stopSent, so the
        // pause comes before the stop.
        assertEquals(LifecycleEvent.ON_STOP, tracker.registry.lastEvent);
        assertTrue(tracker.stopSent);
    }

    @Test
    public void pendingTopicsScheduleASync() {
        FirebaseMessaging messaging = new FirebaseMessaging();
        TopicsStore store = new TopicsStore(messaging);
        // Built from a pair of setup state and store plus an EntryContext, instead of a case
        // number.
        Runnable sync = new SwitchRunnable(Map.entry(new SetupState(store), store), new EntryContext());
        sync.run();
        // With no pending operation in the store, messaging.l stays false.
        assertFalse(messaging.l);
        store.operations.add("S!news");
        sync.run();
        // One pending operation is enough to set it.
        assertTrue(messaging.l);
    }
}
