/*
 * Calls the plugins' method channels the way the Dart side would, through SdkTest's helpers, and
 * checks each answer. The mediation channel answers with ad ids or INVALID_ARGUMENT errors; once
 * the activity is destroyed it answers "not implemented". The legacy plugin has its own channel
 * and sends its show events back over it. Attaching either plugin to an activity before it has a
 * channel throws.
 */
package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import io.flutter.plugin.common.MethodChannel;

import ir.tapsell.mediation.adapter.legacy.LegacyFlutterPlugin;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plugins MainActivity registers answer the Dart side's method calls. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.flutter.plugin.common") // a sandbox of its own: the SDK starts once per process
public class PluginsTest extends SdkTest {
    @Test
    public void mediationChannelAnswersDartUntilTheActivityIsGone() throws Exception {
        String adId = (String) call(dart, "requestInterstitialAd", Map.of("zoneId", ZONE)).value;
        UUID.fromString(adId);
        // The error text is "code: message", with code INVALID_ARGUMENT.
        assertEquals("INVALID_ARGUMENT: Invalid zone id: 42",
                call(dart, "requestRewardedAd", Map.of("zoneId", "42")).error);
        assertEquals("INVALID_ARGUMENT: At least two native ads must be requested.",
                call(dart, "requestMultipleNativeAds", Map.of("zoneId", ZONE, "count", 1)).error);
        // loadAd is not a method the channel handles.
        assertEquals("not implemented", call(dart, "loadAd", Map.of("zoneId", ZONE)).error);

        // After the activity is destroyed even a valid request gets "not implemented".
        controller.destroy();
        assertEquals("not implemented", call(dart, "requestInterstitialAd", Map.of("zoneId", ZONE)).error);
    }

    @Test
    public void legacyChannelAnswersDartAndSendsTheShowEvents() throws Exception {
        List<String> legacyEvents = new CopyOnWriteArrayList<>();
        // Opens the legacy plugin's channel; events it sends back are collected in legacyEvents.
        MethodChannel legacy = dartChannel("tapsell_mediation_legacy", legacyEvents);

        // A null error means the call succeeded.
        assertNull(call(legacy, "initialize", Map.of("appId", "legacy-app")).error);
        String adId = (String) call(legacy, "requestAd", Map.of("zoneId", "legacy-zone")).value;
        assertNull(call(legacy, "showAd", Map.of("zoneId", "legacy-zone", "adId", adId)).error);
        // One show sends three events: opened, rewarded, closed, each tagged with the ad id.
        await(() -> legacyEvents.size() == 3);
        assertEquals(List.of("onOpened " + adId, "onRewarded " + adId, "onClosed " + adId), legacyEvents);

        // Null arguments to a method the legacy channel does not handle.
        assertEquals("not implemented", call(legacy, "requestAds", null).error);
    }

    @Test
    public void attachingToAnActivityBeforeTheEngineFails() {
        // No engine was attached, so the lateinit channel property is still unset and Kotlin
        // throws on access.
        assertEquals("lateinit property channel has not been initialized",
                assertThrows(UninitializedPropertyAccessException.class,
                        () -> new TapsellMediationPlugin().onAttachedToActivity(() -> activity)).getMessage());
        // The legacy plugin fails the same way; only the exception type is checked here.
        assertThrows(UninitializedPropertyAccessException.class,
                () -> new LegacyFlutterPlugin().onAttachedToActivity(() -> activity));
    }
}
