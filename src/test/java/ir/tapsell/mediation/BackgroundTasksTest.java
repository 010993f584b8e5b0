/*
 * Runs each WorkManager worker the way the host does: by reflection through its (Context,
 * WorkerParameters) constructor, then startWork(), against the mock ad server. setUp starts the
 * server and runs the Initializer only if no core component is registered yet, then reads the core
 * from the registry. The attempt number passed to run lets a test drive a worker into its retry or
 * final-failure branch. startBillboard first makes the fetched config list the billboard network,
 * so its component and callback report list exist.
 */
package ir.tapsell.mediation;

import static ir.tapsell.mediation.SdkStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adserver.AdServer;
import android.app.Application;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.billboard.tasks.CallbackCallerTask;
import ir.tapsell.mediation.core.internal.init.Initializer;
import ir.tapsell.mediation.core.tasks.ConfigFetchTask;
import ir.tapsell.mediation.core.tasks.UserIdRequestTask;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.CoreComponentImpl;
import unnamed.ServiceProvider;
import unnamed.TaskFailure;
import unnamed.UiUtils;
import unnamed.UserIdStore;

// Each worker as the WorkManager host starts it (constructor, then startWork), on a started SDK.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.tapsell.mediation.billboard.tasks") // a sandbox of its own
public class BackgroundTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AdServer server;
    private CoreComponentImpl core;
    /**
     * Whatever the subscribed event streams emit, in order of arrival.
     */
    private final List<Object> signals = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
        // The initializer registers components in a static registry, so this check keeps it from
        // running twice in one sandbox.
        if (ComponentRegistry.get(CoreComponent.class) == null) {
            new Initializer().initialize(app);
        }
        core = (CoreComponentImpl) ComponentRegistry.get(CoreComponent.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void configFetchMergesTheConfigWithTheUserIdAndSaves() throws Exception {
        // A key the server's config lacks; it survives the fetch, so the fetch merges rather than
        // replaces.
        core.config.values.put("kept", "yes");
        core.userIdManager.userIdStore.setUserId("u-1");
        server.networks.add(Map.of("name", "Legacy", "appKey", "k", "appId", "a"));
        core.configProvider.events.configFetched.subscribe(signals::add);

        // Attempt 0; the worker reports success.
        assertTrue(run(ConfigFetchTask.class, Data.EMPTY, 0) instanceof Result.Success);
        // The fetch sends the stored user id as the userId query parameter.
        assertTrue(server.requests("/api/v1/sdk/config").stream()
                .anyMatch(r -> "u-1".equals(r.getRequestUrl().queryParameter("userId"))));
        // The networks the server returned end up under adNetworks.
        assertEquals(server.networks, core.config.getValue("adNetworks"));
        assertEquals("yes", core.config.getString("kept", null));
        assertEquals("u-1", core.config.getString("userId", null));
        // The store writes later, so the saved JSON is polled for.
        await(() -> core.storage.prefs.getString("core-config", "").contains("\"userId\":\"u-1\"")); // saved
        // One configFetched signal per fetch.
        assertEquals(1, signals.size());

        // With an empty stored id the merged config holds the text "null", so getString returns
        // that instead of its null default.
        core.userIdManager.userIdStore.setUserId("");
        run(ConfigFetchTask.class, Data.EMPTY, 0);
        assertEquals("null", core.config.getString("userId", null));
    }

    @Test
    public void everyKeyPutReachesThePreferences() throws Exception {
        List<String> keys = new ArrayList<>();
        // Puts 40 keys 100 ms apart and requires that none is lost to an overlapping save.
        for (int i = 0; i < 40; i++) { // each put lands about when the last one's debounced save runs
            keys.add("key-" + i);
            core.storage.put("key-" + i, i);
            Thread.sleep(100);
        }
        // Every key must reach the preferences; await gives up after about 10 seconds.
        await(() -> core.storage.prefs.getAll().keySet().containsAll(keys));
    }

    /**
     * With the server stopped the fetch fails: the worker returns Retry and still emits one
     * configFetched signal.
     */
    @Test
    public void failedConfigFetchSignalsAndRetries() throws Exception {
        server.stop();
        core.configProvider.events.configFetched.subscribe(signals::add);
        assertTrue(run(ConfigFetchTask.class, Data.EMPTY, 0) instanceof Result.Retry);
        assertEquals(1, signals.size());
    }

    @Test
    public void userIdRequestStoresTheIdBeforeSignalling() throws Exception {
        UserIdStore store = core.userIdManager.userIdStore;
        // The subscriber reads the store when the signal fires, so the id must be written before
        // userIdChanged is emitted.
        core.userIdManager.events.userIdChanged.subscribe(unit -> signals.add(store.getUserId()));
        assertTrue(run(UserIdRequestTask.class, Data.EMPTY, 0) instanceof Result.Success);
        // The test computes the id the mock server derives from the app key with
        // nameUUIDFromBytes.
        String sent = UUID.nameUUIDFromBytes(ComponentRegistry.appKey.getBytes()).toString(); // the server's answer
        assertEquals(sent, store.getUserId());
        assertEquals(List.of(sent), signals);

        // On failure the earlier id stays: Retry, and no overwrite.
        store.setUserId("old");
        server.stop();
        assertTrue(run(UserIdRequestTask.class, Data.EMPTY, 0) instanceof Result.Retry);
        assertEquals("old", store.getUserId());
    }

    @Test
    public void callbackCallerCallsTheUrlAndReportsSuccess() throws Exception {
        startBillboard();
        // This flag asks for a report when the call succeeds.
        Data input = callback("callback/click").putBoolean("input-data-success-report", true).build();
        assertTrue(run(CallbackCallerTask.class, input, 0) instanceof Result.Success);
        RecordedRequest call = server.requests("/callback/click").get(0);
        assertNull(call.getHeader("X-App-Key")); // a third party's URL gets none of the SDK's headers
        UrlCallbackReport report = lastReport();
        assertEquals("ad-1", report.adId);
        assertTrue(report.success);
    }

    @Test
    public void failingCallbackRetriesThenReportsTheFailure() throws Exception {
        startBillboard();
        // With max-attempts 2, attempt 0 retries without storing a report, and attempt 1 fails and
        // stores one.
        Data input = callback("callback/500/click").putBoolean("input-data-failure-report", true)
                .putInt("max-attempts", 2).build();
        // Report count before the run; it must not change after the first attempt.
        int stored = reports().size();
        assertTrue(run(CallbackCallerTask.class, input, 0) instanceof Result.Retry);
        assertEquals(stored, reports().size());
        // Attempt index 1 is max-attempts 2 minus one.
        assertTrue(run(CallbackCallerTask.class, input, 1) instanceof Result.Failure); // the last attempt
        UrlCallbackReport report = lastReport();
        assertEquals("click", report.tag);
        // The report carries the input tag and the HTTP status line text.
        assertEquals("HTTP 500 Server Error", report.message);
    }

    /**
     * Calls performTask inside runBlocking instead of startWork, so the returned TaskFailure
     * itself can be inspected.
     */
    @Test
    public void callbackWithoutUrlFails() throws Exception {
        startBillboard();
        // Empty input, so there is no URL.
        CallbackCallerTask task = new CallbackCallerTask(app, new WorkerParameters(Data.EMPTY, 0));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> task.performTask(c));
        assertEquals("Callback URL is not provided", ((TaskFailure) result).cause.getMessage());
    }

    /**
     * Builds the worker as WorkManager would and blocks on startWork's future for its Result. The
     * input and attempt go into the WorkerParameters.
     */
    private static Result run(Class<? extends ListenableWorker> worker, Data input, int attempt) throws Exception {
        return worker.getConstructor(android.content.Context.class, WorkerParameters.class)
                .newInstance(RuntimeEnvironment.getApplication(), new WorkerParameters(input, attempt)).startWork().get();
    }

    /**
     * Input for CallbackCallerTask: the server base URL from a system property plus the path, a
     * fixed ad id and a fixed tag. The builder is returned open so tests can add flags.
     */
    private static Data.Builder callback(String path) {
        return new Data.Builder().putString("input-data-url", System.getProperty("tapsell.server.url") + path)
                .putString("input-data-ad-id", "ad-1").putString("input-data-tag", "click");
    }

    // The billboard adapter starts when the config lists its network.
    private void startBillboard() throws Exception {
        // A network named Tapsell with only an app key; the fetch brings it into the config.
        server.networks.add(Map.of("name", "Tapsell", "appKey", "k"));
        run(ConfigFetchTask.class, Data.EMPTY, 0);
        // The billboard starts asynchronously; its ServiceProvider registration marks it ready.
        await(() -> ComponentRegistry.get(ServiceProvider.class) != null);
    }

    /**
     * The billboard component's stored callback reports.
     */
    private static List<UrlCallbackReport> reports() {
        return UiUtils.getBillboardComponent().callbackReports;
    }

    private static UrlCallbackReport lastReport() {
        List<UrlCallbackReport> reports = reports();
        // Throws an index error if no report is stored.
        return reports.get(reports.size() - 1);
    }
}
