package com.lorvivan.routine;

import adserver.AdServer;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the Dart side of the app's two plugin channels, as the Flutter app would, and prints the replies
 * and the events that come back:
 * mvn -q test -Dtest=DartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class DartExample {
    @Test
    public void run() throws Exception {
        AdServer server = AdServer.start();
        MainActivity activity = Start.startApp(server);

        MethodChannel ads = dartSide(activity, "tapsell_mediation");
        Object adId = call(ads, "requestRewardedAd", Map.of("zoneId", Start.ZONE));
        call(ads, "showRewardedAd", Map.of("adId", adId));
        call(ads, "requestInterstitialAd", Map.of("zoneId", "0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d"));
        call(ads, "requestNativeAd", Map.of("zoneId", "not-a-zone"));
        call(ads, "setUserConsent", Map.of("consent", true));
        call(ads, "openSettings", null);

        MethodChannel legacy = dartSide(activity, "tapsell_mediation_legacy");
        call(legacy, "initialize", Map.of("appId", "legacy-app"));
        Object legacyAdId = call(legacy, "requestAd", Map.of("zoneId", "legacy-zone"));
        call(legacy, "showAd", Map.of("zoneId", "legacy-zone", "adId", legacyAdId));
        server.stop();
    }

    /** The Dart end of a channel: the events the plugin sends are printed and answered. */
    private static MethodChannel dartSide(MainActivity activity, String name) {
        System.out.println("channel " + name + ":");
        MethodChannel channel = new MethodChannel(activity.engine.getDartExecutor().getDartMessenger(), name);
        channel.setMethodCallHandler((call, result) -> {
            System.out.println("    <- event " + call.method + " " + call.arguments);
            result.success(null);
        });
        return channel;
    }

    private static Object call(MethodChannel channel, String method, Object arguments) throws InterruptedException {
        System.out.println("  -> " + method + " " + arguments);
        Object[] reply = new Object[1];
        channel.invokeMethod(method, arguments, new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = result;
                System.out.println("    <- reply " + result);
            }

            public void error(String code, String message, Object details) {
                reply[0] = code;
                System.out.println("    <- error " + code + ": " + message);
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
                System.out.println("    <- not implemented");
            }
        });
        // Replies and events arrive on the main thread; the SDK works in the background meanwhile.
        for (int i = 0; i < 100 && reply[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        return reply[0];
    }
}
