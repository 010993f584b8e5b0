/*
 * Static entry points that check caller arguments and post one request object per call to
 * ApiDispatcher. Request methods need a zone id that passes isValidZoneId and a non-null listener,
 * while show and destroy methods need only a non-null id. An argument that fails these checks is
 * logged through logInvalidCall and the call is dropped without any callback. A null listener is
 * the exception: it throws NullPointerException instead.
 */
package ir.tapsell.mediation;

import android.util.Log;

import unnamed.AdRequest;
import unnamed.ApiDispatcher;
import unnamed.BannerShow;
import unnamed.NativeAdAction;
import unnamed.ResultCallback;
import unnamed.SizedAdRequest;
import unnamed.UserConsentUpdate;

public class Tapsell {

    public static void destroyBannerAd(String bannerId) {
        if (bannerId != null) {
            // Banner destroy and native destroy both post a NativeAdAction and differ only in the
            // integer code sent with the id.
            ApiDispatcher.post(new NativeAdAction(bannerId, 7));
        } else {
            logInvalidCall("banner ad destroy");
        }
    }

    public static void destroyNativeAd(String nativeBannerId) {
        if (nativeBannerId != null) {
            ApiDispatcher.post(new NativeAdAction(nativeBannerId, 8));
        } else {
            logInvalidCall("native ad destroy");
        }
    }

    public static void requestBannerAd(String zoneId, int bannerType, ResultCallback requestAdResponseListener) {
        if (isValidZoneId(zoneId)) {
            // getClass throws NullPointerException on null, so a null listener aborts the call
            // here instead of being logged and ignored.
            zoneId.getClass();
            requestAdResponseListener.getClass();
            ApiDispatcher.post(new SizedAdRequest(zoneId, bannerType, requestAdResponseListener, 0));
        } else {
            logInvalidCall("banner ad request");
        }
    }

    public static void requestInterstitialAd(String zoneId, ResultCallback requestAdResponseListener) {
        if (isValidZoneId(zoneId)) {
            zoneId.getClass();
            requestAdResponseListener.getClass();
            ApiDispatcher.post(new AdRequest(zoneId, 0, requestAdResponseListener));
        } else {
            logInvalidCall("interstitial ad request");
        }
    }

    public static void requestMultipleNativeAds(String zoneId, int adCount, ResultCallback requestNativeAdsResponseListener) {
        // A count of 1 or less is rejected here; requestNativeAd posts an AdRequest for a single
        // ad.
        if (isValidZoneId(zoneId) && adCount > 1) {
            zoneId.getClass();
            requestNativeAdsResponseListener.getClass();
            // SizedAdRequest takes either a banner type or an ad count in its second argument; the
            // last argument is 0 for banner requests and 1 here.
            ApiDispatcher.post(new SizedAdRequest(zoneId, adCount, requestNativeAdsResponseListener, 1));
        } else {
            logInvalidCall("multiple native ads request");
        }
    }

    public static void requestNativeAd(String zoneId, ResultCallback requestNativeAdResponseListener) {
        if (isValidZoneId(zoneId)) {
            zoneId.getClass();
            requestNativeAdResponseListener.getClass();
            ApiDispatcher.post(new AdRequest(zoneId, 1, requestNativeAdResponseListener));
        } else {
            logInvalidCall("native ad request");
        }
    }

    public static void requestRewardedAd(String zoneId, ResultCallback requestAdResponseListener) {
        if (isValidZoneId(zoneId)) {
            zoneId.getClass();
            requestAdResponseListener.getClass();
            ApiDispatcher.post(new AdRequest(zoneId, 2, requestAdResponseListener));
        } else {
            logInvalidCall("rewarded ad request");
        }
    }

    public static void setUserConsent(boolean isConsent, ResultCallback setUserConsentResponseListener) {
        // Only the listener is checked, and consent is posted whatever its value.
        setUserConsentResponseListener.getClass();
        ApiDispatcher.post(new UserConsentUpdate(isConsent, setUserConsentResponseListener));
    }

    public static void showBannerAd(String bannerAdId, int bannerType) {
        if (bannerAdId != null) {
            ApiDispatcher.post(new BannerShow(bannerType, bannerAdId));
        } else {
            logInvalidCall("banner ad show");
        }
    }

    public static void showInterstitialAd(String adId) {
        if (adId != null) {
            ApiDispatcher.post(new NativeAdAction(adId, 2));
        } else {
            logInvalidCall("interstitial ad show");
        }
    }

    public static void showNativeAd(String nativeAdId) {
        if (nativeAdId != null) {
            ApiDispatcher.post(new NativeAdAction(nativeAdId, 3));
        } else {
            logInvalidCall("native ad show");
        }
    }

    public static void showRewardedAd(String adId) {
        if (adId != null) {
            ApiDispatcher.post(new NativeAdAction(adId, 4));
        } else {
            logInvalidCall("rewarded ad show");
        }
    }

    // A zone id is either 24 hex digits or a UUID.
    public static boolean isValidZoneId(String zoneId) {
        // Null is rejected first, then the whole string must match one of the two patterns. For
        // example, a 24-character hex id passes the first regex, while a dashed UUID fails it and
        // passes the second. A rejected id is logged here, and the caller then logs a second line
        // through logInvalidCall.
        if (zoneId == null ||
                (!zoneId.matches("^[a-fA-F0-9]{24}$")
                        && !zoneId.matches("^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}$"))) {
            Log.e("Tapsell", "Invalid Zone Id were received for " + zoneId);
            return false;
        }
        return true;
    }

    public static void logInvalidCall(String api) {
        Log.e("Tapsell", "Invalid parameters were received for " + api + " api. The call will be ignored.");
    }
}
