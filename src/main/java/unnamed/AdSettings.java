/*
 * Bridges the Flutter method channel to the Tapsell API. The constructor registers the channel and
 * activity with a shared BillboardFlutterBridge, builds the event bridge and makes this handler
 * the mediator's event sink. onMethodCall checks each call's arguments first; a bad zone id,
 * missing ad id or missing number gets an INVALID_ARGUMENT error, and then the API is not called.
 * Requests and consent answer later through Reply, while shows and destroys answer success as soon
 * as the API call returns.
 */
package unnamed;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import ir.tapsell.mediation.Tapsell;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterBridge;

/**
 * Handler of the "tapsell_mediation" channel: each method call from Dart becomes the Tapsell API
 * call of the same name. Requests answer with the ad id (a list of ids for several native ads)
 * or an error; shows, destroys and consent answer when the call is accepted. The handler is also
 * the mediator's way to the Dart side: ad events go out over the same channel.
 */
public final class AdSettings implements MethodChannel.MethodCallHandler, AdsModule {
    /**
     * Carries ad events to Dart; it is built once in the constructor and returned by eventBridge.
     */
    private final BridgeEvent bridge;

    public AdSettings(MethodChannel channel, Activity activity) {
        // One bridge is shared by all handler instances: it is created on first use, stored in
        // AppContextHolder and reused after that.
        BillboardFlutterBridge flutterBridge = AppContextHolder.flutterBridge;
        if (flutterBridge == null) {
            flutterBridge = new BillboardFlutterBridge();
            AppContextHolder.flutterBridge = flutterBridge;
        }
        flutterBridge.register(channel, activity);
        MediatorImpl mediator = (MediatorImpl) ComponentRegistry.get(Mediator.class);
        // Without a core component the event bridge gets no Moshi instance.
        CoreComponent core = (CoreComponent) UiUtils.coreComponent;
        bridge = new BridgeEvent(flutterBridge, core == null ? null : ((CoreComponentImpl) core).getMoshi());
        // With no registered mediator, no events are routed here and the activity is not recorded.
        if (mediator != null) {
            mediator.events = this;
            // The plugin may attach after the activity came to the front.
            if (mediator.getHolder().activity == null) {
                // An activity that is already set is kept.
                mediator.getHolder().activity = activity;
            }
        }
    }

    @Override
    public BridgeEvent eventBridge() {
        return bridge;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {
            // Both are read for every method and either may be null; only the methods that use
            // them check them.
            String zoneId = call.argument("zoneId");
            String adId = call.argument("adId");
            switch (call.method) {
                case "requestInterstitialAd":
                    if (checkZone(zoneId, result)) {
                        Tapsell.requestInterstitialAd(zoneId, new Reply(result));
                    }
                    break;
                case "requestRewardedAd":
                    if (checkZone(zoneId, result)) {
                        Tapsell.requestRewardedAd(zoneId, new Reply(result));
                    }
                    break;
                case "requestNativeAd":
                    if (checkZone(zoneId, result)) {
                        Tapsell.requestNativeAd(zoneId, new Reply(result));
                    }
                    break;
                case "requestBannerAd":
                    if (checkZone(zoneId, result)) {
                        // A missing bannerType makes intArgument throw IllegalArgumentException,
                        // which the catch below answers.
                        Tapsell.requestBannerAd(zoneId, intArgument(call, "bannerType"), new Reply(result));
                    }
                    break;
                case "requestMultipleNativeAds": {
                    int count = intArgument(call, "count");
                    // A count below two, for example 1, is refused before the zone is checked; a
                    // single ad goes through requestNativeAd.
                    if (count < 2) {
                        result.error("INVALID_ARGUMENT", "At least two native ads must be requested.", null);
                    } else if (checkZone(zoneId, result)) {
                        Tapsell.requestMultipleNativeAds(zoneId, count, new Reply(result));
                    }
                    break;
                }
                case "showInterstitialAd":
                    if (checkAdId(adId, result)) {
                        Tapsell.showInterstitialAd(adId);
                        // Answered as soon as the API call returns, without waiting for the ad to
                        // appear.
                        result.success(null);
                    }
                    break;
                case "showRewardedAd":
                    if (checkAdId(adId, result)) {
                        Tapsell.showRewardedAd(adId);
                        result.success(null);
                    }
                    break;
                case "showNativeAd":
                    if (checkAdId(adId, result)) {
                        Tapsell.showNativeAd(adId);
                        result.success(null);
                    }
                    break;
                case "showBannerAd":
                    if (checkAdId(adId, result)) {
                        Tapsell.showBannerAd(adId, intArgument(call, "bannerType"));
                        result.success(null);
                    }
                    break;
                case "destroyBannerAd":
                    if (checkAdId(adId, result)) {
                        Tapsell.destroyBannerAd(adId);
                        result.success(null);
                    }
                    break;
                case "destroyNativeAd":
                    if (checkAdId(adId, result)) {
                        Tapsell.destroyNativeAd(adId);
                        result.success(null);
                    }
                    break;
                case "setUserConsent": {
                    // A value that is not a Boolean throws ClassCastException at this assignment,
                    // and the catch below answers it as INVALID_ARGUMENT.
                    Boolean consent = call.argument("consent");
                    if (consent == null) {
                        result.error("INVALID_ARGUMENT", "consent is required.", null);
                    } else {
                        Tapsell.setUserConsent(consent, new Reply(result));
                    }
                    break;
                }
                default:
                    // Dart is told that any unknown method name is not implemented.
                    result.notImplemented();
            }
        } catch (ClassCastException | IllegalArgumentException e) {
            // Reached for wrongly typed arguments or a missing number; any other exception is not
            // caught here.
            result.error("INVALID_ARGUMENT", e.getMessage(), null);
        }
    }

    /**
     * Sends the error answer itself, so callers only have to skip the API call when this returns
     * false.
     */
    private static boolean checkZone(String zoneId, MethodChannel.Result result) {
        if (Tapsell.isValidZoneId(zoneId)) {
            return true;
        }
        result.error("INVALID_ARGUMENT", "Invalid zone id: " + zoneId, null);
        return false;
    }

    /**
     * Only null is refused; an empty ad id passes.
     */
    private static boolean checkAdId(String adId, MethodChannel.Result result) {
        if (adId != null) {
            return true;
        }
        result.error("INVALID_ARGUMENT", "adId is required.", null);
        return false;
    }

    /**
     * Accepts any Number and narrows it with intValue, so a Long from Dart becomes an int; an
     * argument that is not a Number throws ClassCastException.
     */
    private static int intArgument(MethodCall call, String key) {
        Number value = call.argument(key);
        if (value == null) {
            throw new IllegalArgumentException(key + " is required.");
        }
        return value.intValue();
    }

    // Answers a Dart call once the API's callback comes.
    private static final class Reply implements ResultCallback {
        /**
         * Each Reply answers one Dart call, and Flutter's Result may be answered only once, so the
         * API callback must call just one of these methods, a single time.
         */
        private final MethodChannel.Result result;

        Reply(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        public void onSuccess(Object value) {
            result.success(value);
        }

        @Override
        public void onFailure(String message) {
            // The TAPSELL_ERROR code lets Dart tell API failures apart from INVALID_ARGUMENT
            // errors.
            result.error("TAPSELL_ERROR", message, null);
        }
    }
}
