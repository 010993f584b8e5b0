/*
 * Handles the legacy plugin channel using the activity and channel given at construction. Each
 * call is dispatched by method name. initialize and showAd reply at once; requestAd replies later
 * from the SDK listener. Each show gets its own ShowEvents, which pushes events back over the same
 * channel as maps. Argument type errors are turned into an "INVALID_ARGUMENT" reply.
 */
package unnamed;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdShowListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler of the "tapsell_mediation_legacy" channel: Dart's calls to the legacy SDK
 * (initialize, requestAd, showAd). A request answers with the ad id or an error; a show answers
 * when it starts, and its events go back over the channel (onOpened, onAdClicked, onRewarded,
 * onClosed, onError) with the zone and ad ids.
 */
public final class LegacyMethodCallHandler implements MethodChannel.MethodCallHandler {
    private final MethodChannel channel;
    private final Activity activity;

    public LegacyMethodCallHandler(MethodChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {
            switch (call.method) {
                case "initialize":
                    // An appId argument of the wrong type throws ClassCastException, which the
                    // catch below turns into INVALID_ARGUMENT.
                    Tapsell.initialize(activity.getApplication(), call.argument("appId"));
                    // The reply does not wait for the SDK to finish initializing.
                    result.success(null);
                    break;
                case "requestAd":
                    // The MethodChannel.Result is kept by this listener and answered once the SDK
                    // reports an ad or an error.
                    Tapsell.requestAd(activity, call.argument("zoneId"), new TapsellAdRequestListener() {
                        @Override
                        public void onAdAvailable(String adId) {
                            result.success(adId);
                        }

                        @Override
                        public void onError(String message) {
                            // Dart sees "TAPSELL_ERROR" as the error code, with the SDK's message
                            // as the error message.
                            result.error("TAPSELL_ERROR", message, null);
                        }
                    });
                    break;
                case "showAd": {
                    String zoneId = call.argument("zoneId");
                    String adId = call.argument("adId");
                    // A new ShowEvents per show, so each event carries that show's zone and ad
                    // ids.
                    Tapsell.showAd(activity, zoneId, adId, new ShowEvents(zoneId, adId));
                    // Success means only that the show was started; its outcome arrives later as
                    // channel events.
                    result.success(null);
                    break;
                }
                default:
                    // Unknown method names get Flutter's not-implemented reply.
                    result.notImplemented();
            }
        } catch (IllegalArgumentException | ClassCastException e) {
            result.error("INVALID_ARGUMENT", e.getMessage(), null);
        }
    }

    // Sends a show's events to Dart.
    private final class ShowEvents extends TapsellAdShowListener {
        private final String zoneId;
        private final String adId;

        ShowEvents(String zoneId, String adId) {
            this.zoneId = zoneId;
            this.adId = adId;
        }

        /**
         * Builds the event payload; e.g. onRewarded(true) sends {"zoneId": z, "adId": a,
         * "completed": true}, while events without a key send only the two ids.
         */
        private void send(String event, String key, Object value) {
            Map<String, Object> data = new HashMap<>();
            data.put("zoneId", zoneId);
            data.put("adId", adId);
            if (key != null) {
                data.put(key, value);
            }
            // Sent without a result callback, so any reply from Dart is ignored.
            channel.invokeMethod(event, data);
        }

        @Override
        public void onOpened() {
            send("onOpened", null, null);
        }

        @Override
        public void onClosed() {
            send("onClosed", null, null);
        }

        @Override
        public void onError(String message) {
            send("onError", "message", message);
        }

        @Override
        public void onRewarded(boolean completed) {
            send("onRewarded", "completed", completed);
        }

        @Override
        public void onAdClicked() {
            send("onAdClicked", null, null);
        }
    }
}
