/*
 * Starts the SDK the ways an app does and checks what each path registers, sends or refuses. Tests
 * cover the content-provider start with a config listing one network, and post-initialization with
 * a stored proxy config. They also cover failover from a refused proxy, a start without the core
 * component, and a malformed or missing app key. The static await helper polls a condition while
 * idling the main looper; BackgroundTasksTest imports it.
 */
package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.mediation.core.internal.init.Initializer;
import ir.tapsell.mediation.core.tasks.ConfigFetchTask;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.u0;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AdEventLogger;
import unnamed.AdRegistry;
import unnamed.AdRequester;
import unnamed.ApiDispatcher;
import unnamed.ConfigurableProxySelector;
import unnamed.CoreComponent;
import unnamed.CoreComponentImpl;
import unnamed.CoreHolder;
import unnamed.ComponentRegistry;
import unnamed.FlutterCache;
import unnamed.FlutterPlatform;
import unnamed.ListenerRegistry;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.PlatformHolder;
import unnamed.ReportListener;
import unnamed.ReportSender;

// The SDK keeps its components in statics: each test gets a sandbox of its own (a distinct
// instrumentedPackages) so that it starts from a fresh process, as an app does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.tapsell.mediation.core.internal.init")
public class SdkStartTest {
    /**
     * Manifest meta-data key holding the mediation app key.
     */
    static final String KEY = "ir.tapsell.mediation.APPLICATION_KEY";
    private final Application app = RuntimeEnvironment.getApplication();
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void initializerStartsTheComponentsAndTheAdaptersTheConfigLists() throws Exception {
        server.networks.add(Map.of("name", "Legacy", "appKey", "legacy-key")); // no appId: Legacy needs only its key
        Robolectric.setupContentProvider(Initializer.class); // as Android does at app start
        Robolectric.buildActivity(Activity.class).setup();   // the app opens: the config is fetched

        // The mediator the initializer registered; its ad registry maps each started network to
        // its adapters.
        MediatorImpl mediator = (MediatorImpl) ComponentRegistry.get(Mediator.class);
        Map<?, ?> started = ((AdRegistry) mediator.getAdRegistry().value).networks;
        // Adapters start after the config fetch, asynchronously, so the key is polled for.
        await(() -> started.containsKey(AdNetworkType.Legacy));
        assertFalse(started.containsKey(AdNetworkType.Tapsell)); // not listed, not started
        assertTrue(Tapsell.isInitialized());
        // The manifest key must be the one the registry keeps and the one sent as X-App-Key.
        String key = metaData().getString(KEY);
        assertEquals(key, ComponentRegistry.appKey);
        // The platform is recorded as Flutter and sent as the X-Platform header.
        assertEquals(FlutterPlatform.Flutter, PlatformHolder.current);
        RecordedRequest config = server.requests("/api/v1/sdk/config").get(0);
        assertEquals(key, config.getHeader("X-App-Key"));
        assertEquals("Flutter", config.getHeader("X-Platform"));

        // postInitialize ran past the trusted-time step (no Play services here) to the report pipeline.
        ReportSender sender = CoreHolder.getReportStore().sender;
        // The report sender is configured late in postInitialize, so the test waits until its
        // interval supplier is set.
        await(() -> sender.intervalSupplier != null);
        // 15 * 60_000 ms is a 15-minute interval.
        assertEquals(15 * 60_000L, sender.intervalSupplier.invoke().toMillis());
        assertEquals(50, sender.bulkCount);
        assertTrue(((ListenerRegistry) u0.diagnostics.sentry.diagnostics).listeners.contains(u0.diagnostics));
        assertFalse(ProxySelector.getDefault() instanceof ConfigurableProxySelector); // the config enables no proxy
    }

    @Test
    @Config(instrumentedPackages = "ir.tapsell.mediation.proxy")
    public void postInitializationSetsTheConfigsProxySkipsTrustedTimeAndFlushesEarlierEvents() throws Exception {
        // A stored config that enables one proxy; the core reads it when it loads.
        app.getSharedPreferences("tapsell-store", 0).edit().putString("core-config",
                "{\"proxyEnabled\":true,\"proxies\":[{\"host\":\"localhost\",\"port\":3128}]}").commit();
        CoreComponentImpl core = new CoreComponentImpl(app); // the components the initializer registers first
        ComponentRegistry.register("Core", CoreComponent.class, core);
        ComponentRegistry.register("Sentry", AdRequester.class, new AdRequester(core));
        ComponentRegistry.register("Clock", AdEventLogger.class, new AdEventLogger(core));
        // Starts lifecycle tracking, so the activity opening below is queued as an event.
        CoreHolder.lifecycleTracker();
        Robolectric.buildActivity(Activity.class).setup(); // the app opens before post-initialization
        // One event is queued while post-initialization has not run yet.
        assertEquals(1, FlutterCache.eventDispatcher().pendingEvents.size());
        List<Object> sessions = new ArrayList<>();
        CoreHolder.eventHub().events.sessionEvents.subscribe(sessions::add);

        // The default before the test; it is restored in finally so later traffic in the sandbox
        // is not proxied.
        ProxySelector before = ProxySelector.getDefault();
        MediatorInitializer mediator = new MediatorInitializer();
        mediator.preInitialize(app);
        try {
            mediator.postInitialize(app);
            // postInitialize installs its selector as the JVM default and keeps the earlier
            // default inside it.
            assertSame(FlutterCache.proxySelector, ProxySelector.getDefault());
            assertSame(before, FlutterCache.proxySelector.defaultSelector);
            // A request to the mock server's URL is routed to the first configured proxy.
            InetSocketAddress proxy = (InetSocketAddress) ProxySelector.getDefault()
                    .select(URI.create(System.getProperty("tapsell.server.url"))).get(0).address();
            assertEquals("localhost:3128", proxy.getHostString() + ":" + proxy.getPort());
        } finally {
            ProxySelector.setDefault(before);
        }
        // No Play services here: trusted time is skipped with a warning, and the rest runs.
        assertTrue(ShadowLog.getLogsForTag("Tapsell").stream()
                .anyMatch(l -> l.msg.contains("trusted-time client initialization skipped because gms is not available.")));
        // postInitialize flushed the queued event, and the subscriber received it as a session
        // start.
        assertTrue(FlutterCache.eventDispatcher().pendingEvents.isEmpty());
        assertEquals(List.of(ReportListener.Session.STARTED), sessions);
        assertEquals(50, CoreHolder.getReportStore().sender.bulkCount);
    }

    @Test
    @Config(instrumentedPackages = "ir.tapsell.mediation.report")
    public void aRefusedProxyIsCountedReportedAndTheNextOneUsed() throws Exception {
        // A port that was bound and then closed, so connections to it are refused.
        int dead;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            dead = closed.getLocalPort();
        }
        // Two proxies: the refused port first, the mock server second. The fetch fails over to the
        // second, and the failure report goes out through it.
        app.getSharedPreferences("tapsell-store", 0).edit().putString("core-config", "{\"proxyEnabled\":true,\"proxies\":["
                + "{\"host\":\"127.0.0.1\",\"port\":" + dead + "},{\"host\":\"127.0.0.1\",\"port\":" + server.server.getPort() + "}]}").commit();
        ProxySelector before = ProxySelector.getDefault();
        try {
            Robolectric.setupContentProvider(Initializer.class);
            Robolectric.buildActivity(Activity.class).setup(); // the app opens: the config is fetched
            await(() -> errorReports().contains("Failure in proxy connection.")); // through the next proxy
        } finally {
            ProxySelector.setDefault(before);
        }
        assertTrue(errorReports().contains("\"MediationProxyFailure\":{\"/127.0.0.1:" + dead + "\":1}"));
        assertTrue(errorReports().contains("\"Proxy\":\"/127.0.0.1:" + dead + "\",\"Urls\":"));
    }

    /**
     * Joins the bodies of all error reports received. clone() reads a copy, so the recorded buffer
     * is not consumed.
     */
    private String errorReports() {
        StringBuilder all = new StringBuilder();
        for (RecordedRequest report : server.requests("/api/v1/sdk/errors")) {
            all.append(report.getBody().clone().readUtf8());
        }
        return all.toString();
    }

    @Test
    @Config(instrumentedPackages = "ir.tapsell.mediation.core.tasks")
    public void withoutTheCoreComponentNothingStarts() {
        // Without a registered core component pre-initialization throws and no mediator gets
        // registered.
        Exception e = assertThrows(ComponentNotAvailableException.class, () -> new MediatorInitializer().preInitialize(app));
        assertEquals("Could not obtain Tapsell component Core", e.getMessage());
        assertNull(ComponentRegistry.get(Mediator.class));
        ConfigFetchTask task = new ConfigFetchTask(app, new androidx.work.WorkerParameters(new androidx.work.Data.Builder().build(), 0));
        // The config task also throws, here with TapsellException.
        assertThrows(TapsellException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> task.performTask(c)));
    }

    @Test
    @Config(instrumentedPackages = "ir.tapsell.mediation.clock")
    public void malformedOrMissingAppKeyStopsTheMediator() throws Exception {
        // The package's mutable meta-data, so the test can change the manifest key.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString(KEY, "5f1c3a7e9b2d4c6e8a0b1d3"); // 23 hex digits
        // A stored config listing a Legacy network, which must not start either.
        app.getSharedPreferences("tapsell-store", 0).edit().putString("core-config",
                "{\"adNetworks\":[{\"name\":\"Legacy\",\"appKey\":\"k\",\"appId\":\"a\"}]}").commit();
        // The malformed key is rejected, so neither a mediator nor an app key is registered.
        new Initializer().initialize(app);
        assertNull(ComponentRegistry.get(Mediator.class));
        assertNull(ComponentRegistry.appKey);
        // Posts a marker task to the API dispatcher and waits until it runs.
        AtomicBoolean apiIdle = new AtomicBoolean();
        ApiDispatcher.post(() -> apiIdle.getAndSet(true));
        await(apiIdle::get);
        // Then runs whatever was posted to the main looper.
        ShadowLooper.idleMainLooper();
        assertFalse(ir.tapsell.sdk.Tapsell.isInitialized()); // the stored config's adapter did not start
        Exception e = assertThrows(TapsellManifestException.class, () -> new MediatorInitializer().preInitialize(app));
        assertEquals("Invalid mediation app key provided in application manifest", e.getMessage());

        // With the key gone, preInitialize fails with a different message.
        meta.remove(KEY);
        u0.applicationInfo = null; // the manifest is read once per process
        // Clears the cached provider too, so the next preInitialize reads the manifest again.
        CoreHolder.applicationInfoProvider = null;
        e = assertThrows(TapsellManifestException.class, () -> new MediatorInitializer().preInitialize(app));
        assertEquals("Unable to find mediation app key in application manifest", e.getMessage());
    }

    private Bundle metaData() throws PackageManager.NameNotFoundException {
        return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

    // Waits for the SDK's background work, running what it posts to the main thread.
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds plus looper work, before failing with "timed
        // out".
        for (int i = 0; i < 200; i++) {
            // Runs main-thread tasks each round, since callbacks the SDK posts there would
            // otherwise not run.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
