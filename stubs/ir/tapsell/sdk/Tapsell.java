// Stand-in for the legacy Tapsell ad SDK's entry point: answers each request from its input, with no ad server behind it.
package ir.tapsell.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tapsell {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger requests = new AtomicInteger();
    // Ads handed out and not shown yet: ad id -> zone id.
    private static final Map<String, String> available = new ConcurrentHashMap<>();
    private static volatile String appId;

    private Tapsell() {
    }

    public static void initialize(Application application, String appId) {
        if (application == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("An application and an app id are required");
        }
        Tapsell.appId = appId;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    // Gives an ad id made for this request (app id, zone id and request number), or an error.
    static String newAd(String zoneId) {
        if (appId == null) {
            throw new IllegalStateException("Tapsell is not initialized");
        }
        if (zoneId == null || zoneId.isEmpty()) {
            throw new IllegalArgumentException("A zone id is required");
        }
        String key = appId + "/" + zoneId + "/" + requests.incrementAndGet();
        String adId = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
        available.put(adId, zoneId);
        return adId;
    }

    // Takes an ad out of the available ones; false when it was never given for the zone or was shown.
    static boolean take(String zoneId, String adId) {
        return adId != null && zoneId != null && available.remove(adId, zoneId);
    }

    static void onMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void requestAd(Context context, String zoneId, TapsellAdRequestListener listener) {
        String adId;
        try {
            adId = newAd(zoneId);
        } catch (RuntimeException e) {
            onMain(() -> listener.onError(e.getMessage()));
            return;
        }
        onMain(() -> listener.onAdAvailable(adId));
    }

    // A full-screen show as the user would go through it: opened, watched to the end, closed.
    public static void showAd(Context context, String zoneId, String adId, TapsellAdShowListener listener) {
        if (!take(zoneId, adId)) {
            onMain(() -> listener.onError("No ad is available with id " + adId + " for zone " + zoneId));
            return;
        }
        onMain(() -> {
            listener.onOpened();
            listener.onRewarded(true);
            listener.onClosed();
        });
    }
}
