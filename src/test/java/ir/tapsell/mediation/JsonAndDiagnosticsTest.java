/*
 * Builds a core component on the Robolectric application and uses its Moshi instance, so the
 * adapters under test are the ones the SDK sets up. The first tests check that each sample type
 * gets a generated adapter, round-trips its sample JSON unchanged, and rejects a required property
 * that is null or absent. Later tests check defaults, polymorphic labels and the type-plus-state
 * pair for impression reports. The last test wires a report store and a proxy selector into
 * ReportDiagnostics. Report counts stay the same across collect() calls, while proxy data is
 * handed over once and then cleared.
 */
package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardNativeAdDestroyInfo;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig;
import ir.tapsell.mediation.adnetwork.AdOptions$Native;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;
import ir.tapsell.mediation.billboard.ad.element.OnClick$External;
import ir.tapsell.mediation.billboard.ad.element.OnClick$Internal;
import ir.tapsell.mediation.network.model.RawAdNetworkAdConfig;
import ir.tapsell.mediation.network.model.WaterfallResponse;
import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.Report$Impression$Clicked;
import ir.tapsell.mediation.report.Report$Impression$Rewarded;
import ir.tapsell.mediation.report.ReportStore;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdOptions;
import unnamed.ConfigurableProxySelector;
import unnamed.CoreComponentImpl;
import unnamed.EventHub;
import unnamed.PresetAdOptions;
import unnamed.ReportEventSource;

// JSON adapters through the Moshi the SDK's core builds; diagnostics on its report storage and proxy selector.
@RunWith(RobolectricTestRunner.class)
public class JsonAndDiagnosticsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh core.
     */
    private final CoreComponentImpl core = new CoreComponentImpl(RuntimeEnvironment.getApplication());
    private final Moshi moshi = core.getMoshi().moshi;

    // Each @JsonClass type, valid JSON for it, and one required property.
    private static final Object[][] GENERATED = {
        {AdNetworkConfig.class, "{\"name\":\"Legacy\",\"appKey\":\"k\",\"appId\":\"a\",\"timeout\":{\"initialization\":1,\"load\":2}}", "appKey"},
        {Visibility.class, "{\"portrait\":true,\"landscape\":false}", "landscape"},
        {OnClick$External.class, "{\"url\":\"https://ads.example/landing\"}", "url"},
        {OnClick$Internal.class, "{\"action\":\"MUTE\"}", "action"},
        {BillboardNativeAdDestroyInfo.class, "{\"mediationAdId\":\"m-1\",\"adId\":\"a-1\"}", "adId"},
    };

    /**
     * For each sample the adapter must be generated rather than reflective. fromJson then toJson
     * must return the exact input string, so the samples list properties in the order the adapter
     * writes them.
     */
    @Test
    public void generatedAdaptersAreFoundAndRoundTrip() throws IOException {
        for (Object[] c : GENERATED) {
            JsonAdapter<Object> adapter = moshi.adapter((java.lang.reflect.Type) c[0]);
            // The adapter's toString doubles as the assertion message.
            assertTrue(adapter.toString(), adapter.toString().startsWith("GeneratedJsonAdapter("));
            assertEquals(c[1], adapter.toJson(adapter.fromJson((String) c[1])));
        }
    }

    /**
     * Two failures per type. A required property given as null fails at once, with a path ending
     * at that property. An absent one fails only once the object has been read, with "missing at
     * $".
     */
    @Test
    public void generatedAdaptersRejectNullAtOnceAndMissingAfterTheObject() throws IOException {
        // serializeNulls keeps the null entry when the map is written back; without it the null
        // case would turn into the absent case.
        JsonAdapter<Map> maps = moshi.adapter(Map.class).serializeNulls();
        for (Object[] c : GENERATED) {
            JsonAdapter<Object> adapter = moshi.adapter((java.lang.reflect.Type) c[0]);
            Map<String, Object> json = maps.fromJson((String) c[1]);
            // For Visibility this gives {"portrait":true,"landscape":null}.
            json.put((String) c[2], null);
            String nulled = maps.toJson(json);
            assertTrue(assertThrows(JsonDataException.class, () -> adapter.fromJson(nulled)).getMessage()
                    .endsWith(" $." + c[2])); // at the property
            // The same map with the property removed altogether.
            json.remove(c[2]);
            String missing = maps.toJson(json);
            assertTrue(assertThrows(JsonDataException.class, () -> adapter.fromJson(missing)).getMessage()
                    .endsWith("missing at $"));
        }
    }

    /**
     * Only name and appKey are given, so appId stays null and both timeouts fall back to 10_000.
     */
    @Test
    public void adNetworkConfigWithoutAppIdAndTimeoutTakesTheDefaults() throws IOException {
        AdNetworkConfig config = moshi.adapter(AdNetworkConfig.class).fromJson("{\"name\":\"Tapsell\",\"appKey\":\"k\"}");
        assertEquals(AdNetworkType.Tapsell, config.name);
        assertNull(config.appId);
        assertEquals(10_000L, config.timeout.initialization);
        assertEquals(10_000L, config.timeout.load);
    }

    /**
     * Labels are read from jsonType. REWARDED maps to a shared preset instance (hence assertSame),
     * and NATIVE builds an AdOptions$Native.
     */
    @Test
    public void polymorphicAdaptersResolveTheirLabels() throws IOException {
        assertSame(PresetAdOptions.rewarded, read(AdOptions.class, "{\"jsonType\":\"REWARDED\"}"));
        assertTrue(read(AdOptions.class, "{\"jsonType\":\"NATIVE\"}") instanceof AdOptions$Native);
        // SPLASH resolves to the shared fallback preset rather than failing.
        assertSame(PresetAdOptions.fallback, read(AdOptions.class, "{\"jsonType\":\"SPLASH\"}"));
        AdNetworkAdConfig step = read(AdNetworkAdConfig.class, "{\"jsonType\":\"BANNER\",\"network\":\"Legacy\",\"zoneId\":\"z\",\"timeout\":5}");
        assertTrue(step instanceof AdNetworkAdConfig.Banner);
        assertEquals(AdNetworkType.Legacy, step.network);
        // The waterfall response and each of its steps are resolved by their own labels.
        WaterfallResponse waterfall = read(WaterfallResponse.class,
                "{\"adType\":\"NATIVE\",\"waterfall\":[{\"jsonType\":\"PRE_ROLL\",\"network\":\"Legacy\",\"zoneId\":\"z\"}]}");
        assertTrue(waterfall instanceof WaterfallResponse.Native);
        assertTrue(waterfall.waterfall.get(0) instanceof RawAdNetworkAdConfig.PreRoll);
        // Report is labelled by "type", and CLICK is rejected with JsonDataException.
        assertThrows(JsonDataException.class, () -> read(Report.class, "{\"type\":\"CLICK\"}"));
    }

    /**
     * IMPRESSION reports need a second label, state, to pick the subtype. Writing one back emits
     * both labels along with its fields.
     */
    @Test
    public void impressionReportsResolveThroughTypeAndState() throws IOException {
        Report report = read(Report.class, "{\"type\":\"IMPRESSION\",\"state\":\"CLICKED\",\"zoneId\":\"z\",\"adId\":\"a\"}");
        assertTrue(report instanceof Report$Impression$Clicked);
        assertEquals("a", report.adId);
        String json = moshi.adapter(Report.class).toJson(new Report$Impression$Rewarded("z", "b"));
        // Compared as maps, so the key order of the written JSON does not matter.
        assertEquals(Map.of("type", "IMPRESSION", "state", "REWARDED", "zoneId", "z", "adId", "b"), moshi.adapter(Map.class).fromJson(json));
    }

    /**
     * Three reports of two kinds and one proxy event of each sort, then collect() twice.
     */
    @Test
    public void collectCountsReportsAndHandsProxyStateOverOnce() throws IOException {
        ReportStore store = new ReportStore(core.taskScheduler, core.config, new EventHub(new ReportEventSource()), core.storage, core.getMoshi());
        ConfigurableProxySelector selector = new ConfigurableProxySelector(core.config);
        ReportDiagnostics diagnostics = new ReportDiagnostics(null, store, selector);
        // Two Fill reports and one Revenue report, counted by kind below.
        store.add(new Report.Fill("z", "a-1"));
        store.add(new Report.Revenue("z", "a-1", 0.5, "USD"));
        store.add(new Report.Fill("z", "a-2"));
        // With no active proxy set yet, the selected host is recorded as not proxied.
        selector.select(URI.create("https://cdn.example.org/video.mp4"));
        InetSocketAddress relay = InetSocketAddress.createUnresolved("relay.example.org", 3128);
        // Once a proxy is active, a failed connection through its address is counted.
        selector.activeProxy = new Proxy(Proxy.Type.HTTP, relay);
        selector.connectFailed(URI.create("https://ads.example.org/"), relay, new IOException("refused"));

        Map<?, ?> first = diagnostics.collect();
        assertEquals(Map.of("Fill", 2, "Revenue", 1), first.get("MediationReportsStorage"));
        assertEquals(List.of("cdn.example.org"), first.get("MediationNotProxiedDomains"));
        // Failures are keyed by the address's toString, here with a count of 1.
        assertEquals(Map.of(relay.toString(), 1), first.get("MediationProxyFailure"));
        // The second collect reads the same report counts from the store, while the first collect
        // cleared the domain list and failure counts.
        Map<?, ?> second = diagnostics.collect();
        assertEquals(Map.of("Fill", 2, "Revenue", 1), second.get("MediationReportsStorage"));
        assertEquals(List.of(), second.get("MediationNotProxiedDomains"));
        assertEquals(Map.of(), second.get("MediationProxyFailure"));
    }

    private <T> T read(Class<T> type, String json) throws IOException {
        return moshi.adapter(type).fromJson(json);
    }
}
