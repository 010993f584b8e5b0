/*
 * Drives the public ad API end to end inside a Robolectric sandbox. Each test requests ads by
 * zone, then shows or destroys them. It then checks what reaches the mock ad server, the log, the
 * activity's content view and the event list that mirrors what Dart receives. The server,
 * activity, controller, dart channel, events and the Reply helper come from SdkTest. Replies are
 * awaited by polling, and settle() runs before each check that something did not happen. The last
 * two tests drive the legacy adapter directly: its adapter registration, its initializer given a
 * context without an application, and its listener wrappers called from another thread.
 */
package ir.tapsell.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tapsell.mediation.adapter.legacy.LegacyInitializer;
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdProvider$requestForAd$1$2;
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdProvider$showAd$1$1$1;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdFormat;
import unnamed.AdRegistry;
import unnamed.AdRequestListener;
import unnamed.AdShowListener;
import unnamed.AdType;
import unnamed.CoreComponentImpl;
import unnamed.FullScreenAdProvider;
import unnamed.InitializationCallbackImpl;
import unnamed.UiUtils;

/** Requests, shows, destroys and consent through the Tapsell API, with the ad events reaching the Dart side. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.tapsell.sdk") // a sandbox of its own: the SDK starts once per process
public class AdsTest extends SdkTest {
    /**
     * Three request kinds in turn: a filled interstitial, a batch of natives, and a zone the
     * server leaves unfilled.
     */
    @Test
    public void requestsAnswerWithAdIdsFromTheZonesWaterfall() throws Exception {
        Reply interstitial = new Reply();
        Tapsell.requestInterstitialAd(ZONE, interstitial);
        // UUID.fromString throws unless the reply value parses as a UUID; that parse is the whole
        // check on the id.
        UUID.fromString(awaitAdId(interstitial));
        // The reply callback has to run on the main thread, not on the thread that fetched the
        // waterfall.
        assertTrue(interstitial.onMainThread());
        // The body of the last waterfall request is passed as the message too, so a failure prints
        // it. It must name the INTERSTITIAL ad type.
        assertTrue(lastWaterfallRequest(), lastWaterfallRequest().contains("\"adType\":\"INTERSTITIAL\""));

        Reply natives = new Reply();
        Tapsell.requestMultipleNativeAds(ZONE, 3, natives);
        await(() -> natives.done);
        // distinct() over the three returned ids: a count of 3 means none repeats. Two equal ids
        // would give 2.
        assertEquals(3, ((List<?>) natives.value).stream().distinct().count());

        Reply unfilled = new Reply();
        Tapsell.requestRewardedAd(UNFILLED_ZONE, unfilled);
        await(() -> unfilled.done);
        // An unfilled zone comes back as an error string naming the zone, not as a value.
        assertEquals("No ad was filled for zone " + UNFILLED_ZONE + ".", unfilled.error);
    }

    /**
     * Both calls carry invalid input: a zone id that fails validation and a native count of 1.
     * Each is rejected before any request is sent.
     */
    @Test
    public void badZoneIdAndTooFewNativesAreLoggedAndIgnored() throws Exception {
        // Waterfall request count before the calls, compared at the end to show none were sent.
        int asked = server.requests("/api/v1/waterfall").size();
        Reply reply = new Reply();
        Tapsell.requestBannerAd("not-a-zone", 1, reply);
        Tapsell.requestMultipleNativeAds(ZONE, 1, reply);
        // The bad zone id yields two log lines, the zone check and then the banner rejection. The
        // count of 1 yields the multiple-native rejection. The list compares them in this order.
        assertEquals(List.of("Invalid Zone Id were received for not-a-zone",
                "Invalid parameters were received for banner ad request api. The call will be ignored.",
                "Invalid parameters were received for multiple native ads request api. The call will be ignored."),
                logs("Invalid"));
        // Lets pending work run, so that a late reply or request would show up in the checks
        // below.
        settle();
        // Neither call answers the listener: ignored calls stay silent rather than replying with
        // an error.
        assertFalse(reply.done);
        assertEquals(asked, server.requests("/api/v1/waterfall").size());
    }

    /**
     * Shows a rewarded ad and then a native ad. events records each callback forwarded to Dart as
     * "name adId".
     */
    @Test
    public void shownAdsSendImpressionRewardAndClickToDart() throws Exception {
        Reply rewarded = new Reply();
        Tapsell.requestRewardedAd(ZONE, rewarded);
        String rewardedId = awaitAdId(rewarded);
        Tapsell.showRewardedAd(rewardedId);
        // A rewarded show yields exactly two events: impression, then reward.
        await(() -> events.size() == 2);
        assertEquals(List.of("onAdImpression " + rewardedId, "onUserRewarded " + rewardedId), events);

        Reply nativeAd = new Reply();
        Tapsell.requestNativeAd(ZONE, nativeAd);
        String nativeId = awaitAdId(nativeAd);
        Tapsell.showNativeAd(nativeId);
        // The native ad appears as a view in the activity's content frame, and clicking that view
        // produces the click event.
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> content.getChildCount() == 1);
        content.getChildAt(0).performClick();
        await(() -> events.size() == 4);
        // subList(2, 4) skips the two rewarded events, so indexes 2 and 3 hold the native
        // impression and click.
        assertEquals(List.of("onAdImpression " + nativeId, "onAdClicked " + nativeId), events.subList(2, 4));
    }

    @Test
    public void showWithoutActivityIsLoggedAndShowsNothing() throws Exception {
        Reply interstitial = new Reply();
        Tapsell.requestInterstitialAd(ZONE, interstitial);
        String adId = awaitAdId(interstitial);
        // Robolectric's controller follows Android's lifecycle order, so pause() comes before
        // stop().
        controller.pause().stop();
        Tapsell.showInterstitialAd(adId);
        await(() -> !logs("Activity instance is required").isEmpty());
        settle();
        // No impression or other event reached Dart.
        assertTrue(events.isEmpty());
    }

    /**
     * A banner is shown and destroyed through the API, then a native ad through the channel. After
     * destroy the banner id is no longer known.
     */
    @Test
    public void destroyRemovesTheAdAndForgetsIt() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Reply banner = new Reply();
        Tapsell.requestBannerAd(ZONE, 2, banner);
        String bannerId = awaitAdId(banner);
        // Same size argument as the request; the banner becomes the single child of content.
        Tapsell.showBannerAd(bannerId, 2);
        await(() -> content.getChildCount() == 1);
        Tapsell.destroyBannerAd(bannerId);
        await(() -> content.getChildCount() == 0);
        // Showing the destroyed banner again is logged as not found, so destroy also dropped it
        // from the SDK's records.
        Tapsell.showBannerAd(bannerId, 2);
        await(() -> !logs("No banner ad was found with the provided id.").isEmpty());

        // A native ad through the channel: a second show is refused, a destroy leaves nothing on screen.
        events.clear();
        // Same flow through the method channel, as Dart calls it; the reply value is the new ad
        // id.
        String nativeId = (String) call(dart, "requestNativeAd", Map.of("zoneId", ZONE)).value;
        call(dart, "showNativeAd", Map.of("adId", nativeId));
        call(dart, "showNativeAd", Map.of("adId", nativeId));
        await(() -> !logs("The native ad with the provided id was already shown.").isEmpty());
        settle();
        // Still one child, so the second show added no view.
        assertEquals(1, content.getChildCount());
        // One impression for two shows.
        assertEquals(List.of("onAdImpression " + nativeId), events);
        call(dart, "destroyNativeAd", Map.of("adId", nativeId));
        await(() -> content.getChildCount() == 0);
    }

    /**
     * The consent dialog is already open when the test starts. Answering it changes what the
     * waterfall request carries, and a later answer through the API is stored.
     */
    @Test
    public void consentIsAskedWhileUnknownThenStoredAndAnswered() throws Exception {
        // The most recent dialog in the process; the title check below confirms it is the consent
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tvTitle);
        assertEquals(app.getString(R.string.gdpr_title), title.getText());
        // Tapping yes closes the dialog and records consent as GIVEN, which the next waterfall
        // request body carries.
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(dialog.isShowing());
        Reply filled = new Reply();
        Tapsell.requestInterstitialAd(ZONE, filled);
        awaitAdId(filled);
        assertTrue(lastWaterfallRequest().contains("\"consent\":\"GIVEN\""));

        Reply answer = new Reply();
        // Denies consent through the API; the reply echoes the answer as false.
        Tapsell.setUserConsent(false, answer);
        await(() -> answer.done);
        assertEquals(false, answer.value);
        // Reads the stored answer through the core component's context; mode 0 is
        // Context.MODE_PRIVATE.
        Context sdkContext = ((CoreComponentImpl) UiUtils.coreComponent).getContext();
        assertEquals("DENIED",
                sdkContext.getSharedPreferences("tapsell_mediation_consent", 0).getString("consent", null));
    }

    /**
     * Copying keySet into a list makes the adapter order part of the check: rewarded,
     * interstitial, banner, native.
     */
    @Test
    public void legacyAdapterRegistersItsProvidersAndFailsWithoutApplication() {
        assertEquals(List.of(AdType.REWARDED, AdType.INTERSTITIAL, AdType.BANNER, AdType.NATIVE), new ArrayList<>(
                ((AdRegistry) mediator.getAdRegistry().value).networks.get(AdNetworkType.Legacy).adapters.keySet()));

        // A context whose getApplicationContext returns itself rather than an Application, so the
        // initializer finds no application and logs instead of throwing.
        Context noApplication = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        new LegacyInitializer().initialize(noApplication, new AdNetworkConfig(AdNetworkType.Legacy, "legacy-key",
                "legacy-app", null), new InitializationCallbackImpl(mediator, AdNetworkType.Legacy));
        // Exactly one such log line.
        assertEquals(1, logs("Could not get application context needed to initialize.").size());
    }

    /**
     * Legacy callbacks fired from a plain thread are re-posted to the main thread; each entry
     * records whether it ran there.
     */
    @Test
    public void legacyListenersPassEveryEventOnTheMainThread() throws Exception {
        // A thread-safe list, because the callbacks may append from a thread other than the
        // test's.
        List<String> seen = new CopyOnWriteArrayList<>();
        Thread main = Looper.getMainLooper().getThread();
        AdRequestListener requests = new AdRequestListener() {
            public void onAdLoaded(String requestId) {
                // The prefix is "true" only when the callback runs on the main looper's thread.
                seen.add((Thread.currentThread() == main) + " loaded " + requestId);
            }

            public void onAdFailed(String requestId, String message) {
                seen.add((Thread.currentThread() == main) + " failed " + requestId + " " + message);
            }
        };
        AdShowListener shows = new AdShowListener() {
            public void onOpened() {
                seen.add((Thread.currentThread() == main) + " opened");
            }

            public void onClicked() {
                seen.add((Thread.currentThread() == main) + " clicked");
            }

            public void onRewarded() {
                seen.add((Thread.currentThread() == main) + " rewarded");
            }

            public void onClosed() {
                seen.add((Thread.currentThread() == main) + " closed");
            }

            public void onFailed(String message) {
                seen.add((Thread.currentThread() == main) + " failed " + message);
            }
        };
        FullScreenAdProvider provider = new FullScreenAdProvider(AdFormat.REWARDED);
        // Calls the adapter's callback objects from a thread that is not the main thread.
        Thread legacySdk = new Thread(() -> {
            FullScreenAdProvider$requestForAd$1$2 request =
                    new FullScreenAdProvider$requestForAd$1$2(provider, requests, "r1", "z1");
            request.onAdAvailable("a1");
            request.onError("no fill");
            FullScreenAdProvider$showAd$1$1$1 show = new FullScreenAdProvider$showAd$1$1$1(shows, provider);
            show.onOpened();
            show.onAdClicked();
            show.onRewarded(true);
            show.onClosed();
            show.onError("expired");
        });
        // start then join: every callback has been called, and any work it posted is queued,
        // before the main looper runs.
        legacySdk.start();
        legacySdk.join();
        // Runs what the callbacks posted to the main looper, so seen is complete before the
        // assertion.
        ShadowLooper.idleMainLooper();
        // Seven entries, all "true", in call order. onRewarded(true) gives "rewarded", and both
        // errors give a failed entry with their message.
        assertEquals(List.of("true loaded r1", "true failed r1 no fill", "true opened", "true clicked", "true rewarded",
                "true closed", "true failed expired"), seen);
    }
}
