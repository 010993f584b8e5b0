package ir.tapsell.mediation;

import static org.junit.Assert.assertTrue;

import adserver.AdServer;

import android.app.Application;
import android.os.Looper;

import com.lorvivan.routine.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.core.internal.init.Initializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdRegistry;
import unnamed.ComponentRegistry;
import unnamed.CoreComponentImpl;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.ResultCallback;
import unnamed.UiUtils;

/**
 * The app as a user starts it: the SDK from its initializer, the ad server on 127.0.0.1 listing the
 * legacy network and filling ZONE with it, MainActivity with the engine and its plugins, and the
 * Dart side of "tapsell_mediation" recording the events it gets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    static final String ZONE = "5f1c3a7e9b2d4c6e8a0b1d30";
    static final String UNFILLED_ZONE = "0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d";
    static AdServer server;

    Application app;
    MediatorImpl mediator;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MethodChannel dart;
    final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = AdServer.start();
            server.networks.add(Map.of("name", "Legacy", "appKey", "legacy-key", "appId", "legacy-app"));
            server.zones.put(ZONE, "Legacy");
        }
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Initializer.class);
        mediator = (MediatorImpl) ComponentRegistry.get(Mediator.class);
        // Robolectric makes an Application per test; the SDK, started once, follows this one's activities.
        if (((CoreComponentImpl) UiUtils.coreComponent).getContext() != app) {
            app.registerActivityLifecycleCallbacks(mediator.getHolder());
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The app's opening fetches the config, whose network list starts the legacy adapter.
        await(() -> ((AdRegistry) mediator.getAdRegistry().value).networks.containsKey(AdNetworkType.Legacy));
        dart = dartChannel("tapsell_mediation", events);
    }

    @After
    public void closeApp() {
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    // The Dart side of a channel: records each call it gets as "method adId".
    MethodChannel dartChannel(String name, List<String> received) {
        MethodChannel channel = new MethodChannel(activity.engine.getDartExecutor().getDartMessenger(), name);
        channel.setMethodCallHandler((call, result) -> {
            received.add(call.method + " " + call.argument("adId"));
            result.success(null);
        });
        return channel;
    }

    static Reply call(MethodChannel channel, String method, Object arguments) throws InterruptedException {
        Reply reply = new Reply();
        channel.invokeMethod(method, arguments, reply);
        await(() -> reply.done);
        return reply;
    }

    static String awaitAdId(Reply reply) throws InterruptedException {
        await(() -> reply.done);
        assertTrue(reply.error, reply.error == null);
        return (String) reply.value;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    // Lets the SDK's threads and the main looper run out what they were given.
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    static List<String> logs(String part) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tapsell")) {
            if (item.msg.contains(part)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    // The last waterfall request the ad server got, as JSON text.
    static String lastWaterfallRequest() throws Exception {
        List<RecordedRequest> asked = server.requests("/api/v1/waterfall");
        return AdServer.body(asked.get(asked.size() - 1));
    }

    // A reply to a Dart call or to a Tapsell API call, with the thread it came on.
    static final class Reply implements MethodChannel.Result, ResultCallback {
        volatile boolean done;
        volatile Object value;
        volatile String error;
        volatile Thread thread;

        @Override
        public void success(Object result) {
            value = result;
            finish();
        }

        @Override
        public void error(String code, String message, Object details) {
            error = code + ": " + message;
            finish();
        }

        @Override
        public void notImplemented() {
            error = "not implemented";
            finish();
        }

        @Override
        public void onSuccess(Object result) {
            success(result);
        }

        @Override
        public void onFailure(String message) {
            error = message;
            finish();
        }

        private void finish() {
            thread = Thread.currentThread();
            done = true;
        }

        boolean onMainThread() {
            return thread == Looper.getMainLooper().getThread();
        }
    }
}
