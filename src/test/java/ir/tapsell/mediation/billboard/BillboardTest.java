/*
 * Drives the billboard adapter of the Tapsell mediation SDK under Robolectric, some tests through
 * the whole app and some on single objects. The app-level tests call sdk() first, which starts one
 * local ad server and one SDK for the process and then opens MainActivity; later tests reuse both
 * and only point the SDK at the new Application. Ad models are written as JSON with single quotes,
 * parsed by the SDK's own Moshi and mapped into pages and elements, so element, click, trigger and
 * callback rules can be checked one at a time. Waiting is done by idling the main looper in a loop
 * until a condition holds.
 */
package ir.tapsell.mediation.billboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adserver.AdServer;

import androidx.media3.exoplayer.ExoPlayer;

import com.lorvivan.routine.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import ir.tapsell.mediation.Tapsell;
import ir.tapsell.mediation.adapter.billboard.BillboardAdProvider;
import ir.tapsell.mediation.adapter.billboard.BillboardInitializer;
import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$ElementRelative;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$Exact;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime$VideoRelative;
import ir.tapsell.mediation.billboard.network.model.AdResponseModel;
import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.mediation.core.internal.init.Initializer;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.*;

/**
 * Tests that need the running SDK must go through sdk() before touching ComponentRegistry, the
 * mediator or the shared ad cache; the banner, video-trigger, icon and network-type tests build
 * their objects directly and need no server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.tapsell.mediation.adapter.billboard.flutter") // a sandbox of its own: the SDK starts once per process
public class BillboardTest {
    /**
     * The zone the shared ad server fills with the network named "Tapsell"; the interstitial,
     * impression and native tests all request it.
     */
    private static final String ZONE = "5f1c3a7e9b2d4c6e8a0b1d3f";
    // The SDK keeps its state for the process: one ad server and one SDK start serve every test here.
    private static AdServer server;
    /**
     * The Application whose activity lifecycle the SDK was last told to follow, so the callbacks
     * are registered once per new Application and not again when the same one comes back.
     */
    private static Application followed;

    // Starts the SDK once, with the billboard network in the config and serving ZONE; then the app opens.
    private static MainActivity sdk() throws Exception {
        // Robolectric hands out a fresh Application per test, so this differs from the previous
        // test's one even though the SDK state is static.
        Application app = RuntimeEnvironment.getApplication();
        // Only the first sdk() call in the process starts the server and the SDK; the server must
        // know the network and zone before the SDK starts, because its startup fetches the config
        // that lists them.
        if (server == null) {
            server = AdServer.start();
            server.networks.add(Map.of("name", "Tapsell", "appKey", "billboard-key"));
            server.zones.put(ZONE, "Tapsell");
            // Starts the SDK directly through its Initializer with this Application, once for the
            // whole process.
            new Initializer().initialize(app);
        } else if (followed != app) {
            // Robolectric gives each test a new Application; the SDK follows the activities of its own.
            app.registerActivityLifecycleCallbacks(mediator().getHolder());
        }
        // Recorded after registering so the next test can tell whether its Application is new.
        followed = app;
        // Opening the activity is what lets the SDK act on the fetched config in this Application.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once the config has registered the Tapsell network's adapter registry;
        // before that registry() yields null.
        await(() -> registry(mediator()) != null);
        return activity;
    }

    /**
     * Runs once after every test in the class, since the server is shared by all of them.
     */
    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The mediator is looked up each time rather than cached, so it always reflects what
     * ComponentRegistry currently holds.
     */
    private static MediatorImpl mediator() {
        return (MediatorImpl) ComponentRegistry.get(Mediator.class);
    }

    private static AdapterRegistry registry(MediatorImpl mediator) {
        // Map.get yields null while the Tapsell network is not yet in the registry, which is what
        // sdk() polls for.
        return ((AdRegistry) mediator.getAdRegistry().value).networks.get(AdNetworkType.Tapsell);
    }

    /**
     * Polls for up to 1000 rounds of 20 ms, about 20 seconds, then fails with a bare assertion if
     * the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Work the SDK posts to the main thread only runs when the paused Robolectric looper
            // is idled, so each round drains it before checking again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // An ad model as the ad server sends it (single quotes for double ones).
    private static AdResponseModel model(String json) throws Exception {
        // Every single quote becomes a double quote, so the JSON passed here cannot carry a
        // literal apostrophe in any value.
        return CoreHolder.core().getMoshi().<AdResponseModel>adapter(AdResponseModel.class).fromJson(json.replace('\'', '"'));
    }

    private static List<BillboardElement> elements(String adId, String elements) throws Exception {
        // Wraps the given element JSON in an ad with this id and one page "p" with background
        // color 0, and returns that page's elements in the order given.
        return AdModelMapper.createPage(model("{'id':'" + adId + "','pages':[{'id':'p','background':{'color':0},'elements':["
                + elements + "]}]}"), null).pages.get(0).elements;
    }

    private static String button(String id, boolean mandatory, String onClick) {
        // For example button("cta", true, null) gives a mandatory button "cta" with no onClick
        // field, visible in both orientations; a non-null onClick is inserted as raw JSON.
        return "{'type':'BUTTON','id':'" + id + "','mandatory':" + mandatory + (onClick == null ? "" : ",'onClick':" + onClick)
                + ",'visibility':{'portrait':true,'landscape':true}}";
    }

    // Requests an interstitial ad for the zone through Tapsell and shows it.
    private static void showInterstitial(String zone) throws Exception {
        // Concurrent list because the callback may arrive on an SDK thread while the test thread
        // polls it.
        List<Object> answers = new CopyOnWriteArrayList<>();
        // A failure is stored as an AssertionError, so the cast to String below throws
        // ClassCastException and the test fails with that error instead of showing anything.
        Tapsell.requestInterstitialAd(zone, new ResultCallback() {
            public void onSuccess(Object adId) {
                answers.add(adId);
            }

            public void onFailure(String message) {
                answers.add(new AssertionError(message));
            }
        });
        await(() -> !answers.isEmpty());
        // Shows the first answer, which is the ad id the request produced.
        Tapsell.showInterstitialAd((String) answers.get(0));
    }

    private static boolean showsText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window tree for views whose text contains the given string, so a
        // button whose text includes the zone id counts.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void initializerNeedsSentryThenInitializesAndRegistersItsProviders() throws Exception {
        sdk();
        AdapterRegistry registry = registry(mediator());
        // The Tapsell network has an adapter for every AdType, with keys in the same order as
        // AdType.values(); a missing type or a different order fails this.
        assertEquals(List.of(AdType.values()), new ArrayList<>(registry.adapters.keySet()));
        assertTrue(registry.adapters.get(AdType.INTERSTITIAL) instanceof BillboardAdProvider);
        // The app key comes from the ad server's network entry registered in sdk().
        assertEquals("billboard-key", UiUtils.appKey);
        assertTrue(ComponentRegistry.get(ServiceProvider.class) instanceof SingletonProvider);

        // An app without the Sentry component: the billboard adapter cannot be built.
        Field field = ComponentRegistry.class.getDeclaredField("components");
        // The registry's private static map is opened by reflection so one component can be taken
        // out and put back.
        field.setAccessible(true);
        Map<Class<?>, Object> components = (Map<Class<?>, Object>) field.get(null);
        // Without the AdRequester entry, building the billboard component must fail with
        // ComponentNotAvailableException and the message checked below.
        Object sentry = components.remove(AdRequester.class);
        try {
            Exception e = assertThrows(ComponentNotAvailableException.class, () -> new BillboardInitializer()
                    .buildComponent((CoreComponent) UiUtils.coreComponent, new AdapterContext()));
            assertEquals("Could not obtain Tapsell component Sentry", e.getMessage());
        } finally {
            // Restored in finally because the registry is shared by every later test in this
            // process.
            components.put(AdRequester.class, sentry);
        }
    }

    @Test
    public void billboardAdIsRequestedAndShownThroughTapsellAndItsCallbacksReachTheServer() throws Exception {
        MainActivity activity = sdk();
        showInterstitial(ZONE);

        // The ad server's ad for the zone: its button carries the zone id.
        await(() -> showsText(activity, ZONE));
        // The last billboard ad request body must ask for an interstitial, since showInterstitial
        // went through requestInterstitialAd.
        List<RecordedRequest> asked = server.requests("/api/v1/billboard/ad");
        assertTrue(AdServer.body(asked.get(asked.size() - 1)).contains("\"adType\":\"INTERSTITIAL\""));
        // The impression's callback URL is called and reported, and the impression event is sent.
        await(() -> !server.requests("/api/v1/callback/report/gzip").isEmpty()
                && server.requests.stream().anyMatch(r -> r.getPath().startsWith("/callback/impression/")));
        // The first report sent to the gzip report endpoint must record the impression callback as
        // successful.
        assertTrue(AdServer.body(server.requests("/api/v1/callback/report/gzip").get(0))
                .matches(".*\"success\":true,\"tag\":\"impression\".*"));
        // A request whose body cannot be read counts as not matching, so the wait simply
        // continues.
        await(() -> server.requests("/api/v1/ad/events/gzip").stream().anyMatch(r -> {
            try {
                return AdServer.body(r).contains("\"type\":\"IMPRESSION\"");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void mapperBuildsPagesAndEveryKindOfElement() throws Exception {
        sdk();
        // One page holding each element type, a video with full-width media size, and a pause
        // layout with one icon.
        AdViewContext ad = AdModelMapper.createPage(model("{'id':'m1','pages':[{'id':'p1','background':{'color':-1},"
                + "'elements':[{'type':'WEBVIEW','id':'w','webviewType':'BILLBOARD','url':'https://ad.example/'},"
                + "{'type':'IMAGE','id':'i'},{'type':'BUTTON','id':'b'},{'type':'VIDEO','id':'v','mediaSize':{'width':-1,"
                + "'aspectRatio':1.5}},{'type':'ICON','id':'c'},{'type':'RECTANGLE','id':'r'},{'type':'PROGRESS','id':'g'},"
                + "{'type':'DEVICE_BACK_BUTTON','id':'d'}],'pauseLayout':{'colors':[0],'stops':[0],'opacity':0.5,"
                + "'elements':[{'type':'ICON','id':'play','icon':'star'}]}}]}"), null);
        PageElement page = ad.pages.get(0);
        // The mapper keeps the JSON order and maps each type string to its element class.
        assertEquals(List.of(BillboardWebView.class, ImageElement.class, ButtonElement.class, VideoElement.class,
                IconElement.class, RectangleElement.class, ProgressElement.class, DeviceBackButtonElement.class),
                page.elements.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals("p1", page.id);
        // The background color is taken as given, here -1.
        assertEquals(-1, page.backgroundColor);
        assertEquals("play", page.pauseLayout.elements.get(0).tag);
        // The ad model has no callbacks field, so the mapped ad has none.
        assertTrue(ad.callbacks.isEmpty());
        // Absent fields take their defaults.
        assertEquals(ScaleType.FIT_XY, ((ImageElement) page.elements.get(1)).scaleType);
        ButtonElement button = (ButtonElement) page.elements.get(2);
        // Default button background is opaque black, 0xFF000000, and default text color is -1,
        // which as an Android color int is opaque white.
        assertEquals(0xFF000000, button.backgroundColor);
        assertEquals(-1, button.textColor);
        // No line limit is applied when the model gives none.
        assertEquals(Integer.MAX_VALUE, button.maxLines);
    }

    @Test
    public void elementShowsOnlyWhenActiveDestroyHidesItAndMandatoryFailureFailsTheAd() throws Exception {
        Activity activity = sdk();
        List<BillboardElement> elements = elements("e1", button("cta", true, null) + "," + button("extra", false, null));
        BillboardElement cta = elements.get(0);
        // The created view is stored on the element so show and destroy act on this same view.
        View view = cta.view = cta.createView(activity);
        // Starting from GONE makes it visible here whether show changed the view.
        view.setVisibility(View.GONE);
        // While the lifecycle is PAUSED, show leaves the element DISAPPEARED; only ACTIVE lets it
        // appear.
        cta.setLifecycleState(LifecycleState.PAUSED);
        cta.show(activity);
        assertEquals(AppearanceState.DISAPPEARED, cta.appearance);
        cta.setLifecycleState(LifecycleState.ACTIVE);
        cta.show(activity);
        assertEquals(AppearanceState.APPEARED, cta.appearance);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Destroy both hides the view and drops the element's reference to it.
        cta.destroy();
        assertEquals(View.GONE, view.getVisibility());
        assertNull(cta.view);

        List<Object> failures = new ArrayList<>();
        // Ad-level show failures are published on the shared ad cache; the subscription collects
        // them.
        SingletonProvider.getAdCache().showFailures.subscribe(failures::add);
        // A non-mandatory element's failure only destroys that element and reports nothing for the
        // ad.
        elements.get(1).onShowFailed(new TapsellException("no image"));
        assertEquals(LifecycleState.DESTROYED, elements.get(1).lifecycle);
        assertTrue(failures.isEmpty());
        // A mandatory element's failure fails the whole ad: the published info carries the ad id
        // "e1" and a message ending with the cause's message.
        cta.onShowFailed(new TapsellException("no image"));
        assertEquals("e1", ((FailedAdInfo) failures.get(0)).adId);
        assertTrue(((FailedAdInfo) failures.get(0)).message.endsWith("no image"));
    }

    @Test
    public void clicksOpenTheirUrlStoreAppFirstOrDismissOrMute() throws Exception {
        sdk();
        Application app = RuntimeEnvironment.getApplication();
        List<BillboardElement> elements = elements("c1",
                button("web", false, "{'kind':'EXTERNAL','url':'https://shop.example/item'}") + ","
                + button("store", false, "{'kind':'EXTERNAL','url':'bazaar://details?id=com.example.game'}") + ","
                + button("close", false, "{'kind':'INTERNAL','action':'DISMISS'}") + ","
                + button("mute", false, "{'kind':'INTERNAL','action':'MUTE'}"));
        List<Object> closed = new ArrayList<>();
        List<Object> muted = new ArrayList<>();
        SingletonProvider.getAdCache().onClosed.subscribe(closed::add);
        SingletonProvider.getAdCache().muteToggles.subscribe(muted::add);

        // An external http URL starts an activity whose data is that URL.
        elements.get(0).onClick(app);
        assertEquals("https://shop.example/item", shadowOf(app).getNextStartedActivity().getDataString());
        elements.get(1).onClick(app);
        // The store-scheme URL is sent with the intent's package set to the store app asserted
        // below, with the URL kept as data.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.farsitel.bazaar", store.getPackage());
        assertEquals("bazaar://details?id=com.example.game", store.getDataString());
        // DISMISS publishes the ad id on onClosed, and MUTE publishes it on muteToggles; neither
        // starts an activity.
        elements.get(2).onClick(app);
        assertEquals(List.of("c1"), closed);
        elements.get(3).onClick(app);
        assertEquals(List.of("c1"), muted);
    }

    @Test
    public void triggersFireOnTheirElementsEventsAndExactTimersAreReplaced() throws Exception {
        sdk();
        BillboardElement cta = elements("t1", button("cta", false, "{'kind':'INTERNAL','action':'NO_ACTION'}")).get(0);
        // The SDK's shared scheduler, which listens to the elements' events through the running
        // SDK.
        TriggerScheduler scheduler = HandlerHolder.getTriggerScheduler();
        List<Object> fired = new ArrayList<>();
        // One trigger per element event, all targeting "cta" in ad "t1" with page timing, each
        // recording its event when fired.
        for (TriggerTime$ElementRelative.Event event : TriggerTime$ElementRelative.Event.values()) {
            scheduler.scheduleTrigger(new TriggerTime$ElementRelative(event.name(), "cta", event), "t1", TimingMode.PAGE,
                    () -> fired.add(event));
        }
        // Appear, click and disappear on "cta" must fire the triggers in exactly the order of
        // Event.values().
        cta.setAppearance(AppearanceState.APPEARED);
        cta.onClick(RuntimeEnvironment.getApplication());
        cta.setAppearance(AppearanceState.DISAPPEARED);
        // Trigger actions are posted to the main looper, so they run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(TriggerTime$ElementRelative.Event.values()), fired);

        fired.clear();
        // Both exact timers share the id "timer", so the 2000 ms one replaces the 1000 ms one.
        scheduler.scheduleTrigger(new TriggerTime$Exact("timer", new TimeSource(1000)), "t1", TimingMode.PAGE, () -> fired.add(1));
        scheduler.scheduleTrigger(new TriggerTime$Exact("timer", new TimeSource(2000)), "t1", TimingMode.PAGE, () -> fired.add(2));
        // Running the page hooks of "t1" is what starts the page-timed timers counting.
        AdCache.runHooks(SingletonProvider.getAdCache().pages, "t1");
        // After 1500 ms nothing has fired, which shows the 1000 ms timer was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(fired.isEmpty());
        // At 2500 ms the 2000 ms timer has fired, and only it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of(2), fired);
    }

    @Test
    public void videoTriggerFiresForTheFirstMatchingVideoOfItsAdOnly() {
        // Built without the SDK: the scheduler gets its own cache, video map and timers.
        PlayerHolder holder = new PlayerHolder(new ExoPlayer.PlainPlayer());
        AdPreferences videos = new AdPreferences(3);
        VideoEntry later = new VideoEntry("video", new PlayerHolder(new ExoPlayer.PlainPlayer()));
        // Ad "v1" has two videos for element "video"; the trigger must attach to the first one
        // only.
        videos.videos.put("v1", List.of(new VideoEntry("video", holder), later));
        AdCache cache = new AdCache();
        TriggerScheduler scheduler = new TriggerScheduler(cache, new ElementEvents(cache), videos, new TimerManager());
        List<String> fired = new ArrayList<>();
        scheduler.scheduleTrigger(new TriggerTime$VideoRelative("half", "video", VideoEvent.MIDPOINT), "v1",
                VideoTimingMode.VIDEO, () -> fired.add("half"));
        // No video of "v1" belongs to element "other", so this trigger never fires.
        scheduler.scheduleTrigger(new TriggerTime$VideoRelative("none", "other", VideoEvent.MIDPOINT), "v1",
                VideoTimingMode.VIDEO, () -> fired.add("none"));

        // The second video's MIDPOINT is ignored, and the first video's FIRST_QUARTILE does not
        // match; only the first video's MIDPOINT fires "half".
        later.events.emit(VideoEvent.MIDPOINT);
        holder.events.emit(VideoEvent.FIRST_QUARTILE);
        holder.events.emit(VideoEvent.MIDPOINT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("half"), fired);
    }

    @Test
    public void videoAdPlaysItsClipFromTheServerAndItsTriggersAndCallbacksFireAtItsStartAndQuartiles() throws Exception {
        MainActivity activity = sdk();
        // A second zone with an ad written for this test, served by the same network.
        String zone = "5f1c3a7e9b2d4c6e8a0b1d40";
        server.zones.put(zone, "Tapsell");
        // An 8 s clip: an MP4 as far as its movie header (timescale 1000).
        server.media.put("/media/clip.mp4", ByteBuffer.allocate(132).putInt(16).put("ftypisom".getBytes()).putInt(0)
                .putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putLong(0).putInt(0).putInt(1000)
                .putInt(8000).array());
        // A button appears and a custom callback is called on each of these events of the clip.
        List<String> events = List.of("STARTED", "FIRST_QUARTILE", "MIDPOINT", "THIRD_QUARTILE");
        // Each element fills the width, is 40 high and sits at the top start corner in both
        // orientations.
        String place = "'size':{'width':-1,'height':40},'position':{'horizontal':'START','vertical':'START','x':0,'y':0},"
                + "'visibility':{'portrait':true,'landscape':true}";
        String elements = "{'type':'VIDEO','id':'clip','source':'{base}media/clip.mp4','mediaSize':{'width':-1,'aspectRatio':1.5},"
                + place + "}";
        // Each clip event gets a button that appears on it and a custom callback triggered by it.
        String callbacks = "";
        for (String event : events) {
            // The %s prefix gives each trigger its own target id, "a" for the button's appear
            // trigger and "c" for the callback, e.g. "aMIDPOINT" and "cMIDPOINT".
            String trigger = "{'type':'VIDEO','targetId':'%s" + event + "','elementId':'clip','event':'" + event + "'}";
            elements += ",{'type':'BUTTON','id':'" + event + "','text':'" + event + "','appearTrigger':"
                    + String.format(trigger, "a") + "," + place + "}";
            callbacks += (callbacks.isEmpty() ? "" : ",") + "{'type':'CUSTOM','key':'" + event + "','url':'{base}callback/"
                    + event + "/{id}','successReport':false,'failureReport':false,'trigger':" + String.format(trigger, "c") + "}";
        }
        // Stored as the zone's ad with single quotes turned into double ones.
        server.ads.put(zone, ("{'id':'{id}','callbacks':[" + callbacks + "],'pages':[{'id':'p','background':{'color':-1},"
                + "'elements':[" + elements + "]}]}").replace('\'', '"'));

        showInterstitial(zone);
        // Finds the clip among all players the SDK holds by its 8000 ms duration.
        Supplier<Optional<ExoPlayer>> clip = () -> CoreHolder.preferences.videos.values().stream().flatMap(List::stream)
                .map(video -> video.holder.player).filter(player -> player.getDuration() == 8000).findFirst();
        // STARTED shows once playback begins, so it is checked only as the wait condition.
        await(() -> showsText(activity, "STARTED") && clip.get().isPresent());
        // Quarter q of the 8000 ms clip is at 2000·q ms; for q = 1 the looper first runs to 1999
        // ms, where FIRST_QUARTILE must not show, then 1 ms more to 2000 ms, where it must.
        for (int quarter = 1; quarter < 4; quarter++) {
            // Subtracting the current position makes the step land 1 ms before the quartile
            // wherever playback stands.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000 * quarter - 1 - clip.get().get().getCurrentPosition()));
            assertFalse(events.get(quarter), showsText(activity, events.get(quarter)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertTrue(events.get(quarter), showsText(activity, events.get(quarter)));
        }
        // Each custom callback URL is called once.
        Supplier<List<String>> called = () -> server.requests.stream().map(r -> r.getPath().replaceAll("^/callback/(\\w+)/.*", "$1"))
                .filter(events::contains).sorted().collect(Collectors.toList());
        // Sorting makes arrival order irrelevant, and the equality then requires each event's
        // callback exactly once.
        await(() -> called.get().size() >= 4);
        assertEquals(events.stream().sorted().collect(Collectors.toList()), called.get());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerTakesTheSizeStoredForItsAdOr320x50Dp() {
        // A plain Activity is enough; the banner holder needs no SDK start.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdHolder plain = new BannerAdHolder(new AdViewContext("b1", null, List.of(), null, List.of()), new FrameLayout(activity));
        // The size is stored through plain's holder yet applies to the holder for "b2", so both
        // read one banner cache.
        plain.bannerCache.adSizes.put("b2", AdSize.BANNER_300_250);
        BannerAdHolder sized = new BannerAdHolder(new AdViewContext("b2", null, List.of(), null, List.of()), new FrameLayout(activity));
        plain.addBannerView(activity);
        sized.addBannerView(activity);
        ViewGroup.LayoutParams params = plain.container.getChildAt(0).getLayoutParams();
        // At xhdpi one dp is two pixels: the default 320x50 dp is 640x100 px, and 300x250 dp gives
        // 600x500 px.
        assertEquals(List.of(640, 100), List.of(params.width, params.height));
        params = sized.container.getChildAt(0).getLayoutParams();
        assertEquals(List.of(600, 500), List.of(params.width, params.height));
    }

    @Test
    public void nativeAdThroughTheChannelIsFilledOnTheMainThreadShownOnceAndDestroyedWithItsContainer() throws Exception {
        MainActivity activity = sdk();
        List<String> toDart = new CopyOnWriteArrayList<>();
        // Acts as the Dart side, recording each call as method plus arguments.
        MethodChannel dart = new MethodChannel(activity.engine.getDartExecutor().getDartMessenger(), "tapsell_mediation");
        dart.setMethodCallHandler((call, result) -> toDart.add(call.method + " " + call.arguments));
        List<Object> answer = new CopyOnWriteArrayList<>();
        // The answer records the ad id and whether the reply arrived on the main thread.
        dart.invokeMethod("requestNativeAd", Map.of("zoneId", ZONE), new MethodChannel.Result() {
            public void success(Object adId) {
                answer.addAll(List.of(adId, Looper.getMainLooper().isCurrentThread()));
            }

            public void error(String code, String message, Object details) {
                answer.addAll(List.of(message, false));
            }

            public void notImplemented() {
            }
        });
        await(() -> answer.size() == 2);
        String adId = (String) answer.get(0);
        assertEquals(List.of(adId, true), answer);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Showing twice must add only one view and send exactly two messages: the show event and
        // the impression.
        dart.invokeMethod("showNativeAd", Map.of("adId", adId));
        dart.invokeMethod("showNativeAd", Map.of("adId", adId));
        await(() -> toDart.size() == 2);
        // Idled once more so any view the second show might post is added before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
        assertTrue(toDart.get(0), toDart.get(0).matches("OnBillboardNativeAdShow \\{\"ad\":.*\"mediationAdId\":\"" + adId + "\"}"));
        assertEquals("onAdImpression {adId=" + adId + "}", toDart.get(1));

        // Destroying removes the view from the content and sends a destroy event naming the ad.
        dart.invokeMethod("destroyNativeAd", Map.of("adId", adId));
        await(() -> content.getChildCount() == 0 && toDart.size() == 3);
        assertTrue(toDart.get(2), toDart.get(2).startsWith("OnBillboardNativeAdDestroy {\"mediationAdId\":\"" + adId));
    }

    @Test
    public void iconNamesResolveAndUnknownOnesGetTheCircle() {
        Application app = RuntimeEnvironment.getApplication();
        // A known icon name resolves to its own drawable; an unknown one falls back to the circle.
        assertEquals(R.drawable._tpsl_ic_dismiss, shadowOf(IconResolver.getIconDrawable(app, "dismiss")).getCreatedFromResId());
        assertEquals(R.drawable._tpsl_ic_circle, shadowOf(IconResolver.getIconDrawable(app, "sparkles")).getCreatedFromResId());
    }

    @Test
    public void networkTypeIsUnknownWithoutPermissionElseTheActiveTransport() {
        Application app = RuntimeEnvironment.getApplication();
        // The resolver reads the permission and the active network each time it is asked, so
        // changing them below changes its answer.
        NetworkTypeResolver resolver = new NetworkTypeResolver(app, 0);
        // Without the network-state permission the type is Unknown.
        shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
        assertEquals(NetworkType.Unknown, resolver.getNetworkType());
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // With the permission and Wi-Fi as the active network's transport, the type is Wifi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        assertEquals(NetworkType.Wifi, resolver.getNetworkType());
    }
}
