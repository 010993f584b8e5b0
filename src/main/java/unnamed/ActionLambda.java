/*
 * A deferred, argument-free action: the constructor captures up to three objects and a caseId, and
 * invoke later runs the one branch that caseId selects, such as forwarding a Flutter event,
 * scheduling a task retry or building a configured ad web view. Each branch casts target, argument
 * and extra to the types it expects, so the caseId given at construction must match the objects
 * passed or invoke fails with a ClassCastException. Every branch returns Unit.INSTANCE, and
 * anything thrown inside is rethrown as the same throwable through rethrowUnchecked, not wrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.work.WorkerParameters;

import io.flutter.plugin.common.MethodChannel;

import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.CallbackHandler;
import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.internal.init.Initializer;
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Deferred action whose behaviour is selected by caseId
public final class ActionLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 14 have their own cases and any other value falls to the
     * default branch.
     */
    public final int caseId;
    /**
     * The type and meaning of target, argument and extra depend on caseId; each branch shows the
     * casts it applies.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public ActionLambda(Object target, int caseId, Object argument, Object extra) {
        super(0);
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Stores the same fields as the first constructor; the different parameter order gives a
     * distinct overload whose argument is typed as String.
     */
    public ActionLambda(Object target, String argument, int caseId, Object extra) {
        super(0);
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Stores jsBridge as extra while argument and target keep their strings; caseId still decides
     * how invoke reads them.
     */
    public ActionLambda(String argument, String target, JsBridge jsBridge, String text2, String text3, String text4, int caseId) {
        super(0);
        this.caseId = caseId;
        this.argument = argument;
        this.target = target;
        this.extra = jsBridge;
    }

    @Override
    public final Object invoke() {
        try {
            Unit eventResult = Unit.INSTANCE;
            switch (this.caseId) {
                case 0:
                    EventEmitter emitter = (EventEmitter) this.target;
                    String eventName = (String) this.argument;
                    Object eventData = this.extra;
                    MethodChannel methodChannel = emitter.getMethodChannel();
                    // With no channel attached the event is dropped silently; the null third
                    // argument means no reply is awaited.
                    if (methodChannel != null) {
                        methodChannel.invokeMethod(eventName, eventData, null);
                    }
                    return eventResult;
                case 1:
                    Activity activity = (Activity) this.target;
                    // A fresh container view for this activity is wrapped and held so the load
                    // task can reach it; the load itself is posted to the main thread, not run
                    // here.
                    CallbackHolder holder = new CallbackHolder(new ViewTask(new AdContainerView(activity, null, 0, 0), 23));
                    Mediator mediator = (Mediator) this.extra;
                    String adId = (String) this.argument;
                    MainThread.post(new LoadTask(mediator, adId, holder, activity, 0));
                    return eventResult;
                case 2:
                    CoreComponent coreComponent = (CoreComponent) this.target;
                    ((TrackerStep) coreComponent.getTracker().start).run();
                    Logger logger = Logger.INSTANCE;
                    logger.info("Initialization", "Starting post initialization");
                    Initializer initializer = (Initializer) this.argument;
                    Context initContext = (Context) this.extra;
                    // Components are visited in the iterator order of postInitComponents, each
                    // with the same context.
                    Iterator iterator = ComponentRegistry.postInitComponents.iterator();
                    while (iterator.hasNext()) {
                        initializer.postInitialize((SdkComponent) iterator.next(), initContext);
                    }
                    logger.debug("Initialization", "Tapsell initialization completed");
                    ((TrackerStep) coreComponent.getTracker().end).run();
                    return eventResult;
                case 3:
                    BasicTapsellTask task = (BasicTapsellTask) this.target;
                    AbortAction abort = (AbortAction) this.argument;
                    Scheduler scheduler = (Scheduler) this.extra;
                    WorkerParameters params = task.parameters;
                    // Retries unless an attempt limit is set (-1 means none) and has been reached
                    if (task.getMaxAttempts() == -1 || params.getRunAttemptCount() + 1 < task.getMaxAttempts()) {
                        // With a limit of 3, attempt counts 0 and 1 give 1<3 and 2<3 and retry,
                        // while count 2 gives 3<3, false, and aborts, so the task runs at most
                        // three times.
                        task.logResult("Retry");
                        scheduler.schedule(new RetryRequest());
                    } else {
                        Logger.INSTANCE.warn("Task", "Maximum number of attempts reached for task " + task.taskName + ", the task will be aborted");
                        abort.invoke();
                    }
                    return eventResult;
                case 4:
                    ConfigHolder configHolder = (ConfigHolder) this.target;
                    String zoneId = (String) this.argument;
                    AdEntry config = (AdEntry) this.extra;
                    // Replaces any entry already stored for the same zone id.
                    configHolder.entries.put(zoneId, config);
                    return eventResult;
                case 5:
                    ComponentHolder waterfallHolder = (ComponentHolder) this.target;
                    String zoneId2 = (String) this.argument;
                    Waterfall waterfall = (Waterfall) ((WaterfallCache) waterfallHolder.waterfalls).get(zoneId2);
                    // Nothing is called back when the zone has no cached waterfall.
                    if (waterfall != null) {
                        ((WaterfallCallback) this.extra).onLoaded(waterfall);
                    }
                    return eventResult;
                case 6:
                    String label = (String) this.extra;
                    String serializedClickInfo = (String) this.argument;
                    // The error task is queued before parsing, so it is posted whether or not the
                    // click info parses.
                    MainThread.post(new ErrorTask(label, serializedClickInfo, 1));
                    ClickInfoHolder clickInfoHolder = (ClickInfoHolder) this.target;
                    ClickAction action = clickInfoHolder.action;
                    ClickInfo clickInfo = (ClickInfo) ((AdParser) clickInfoHolder.parser.getValue()).parse(serializedClickInfo);
                    // An unparseable payload throws with the raw string in the message, and the
                    // click action is not invoked.
                    if (clickInfo == null) {
                        throw new TapsellException("Invalid value was received in webview ad on click info: ".concat(serializedClickInfo));
                    }
                    action.invoke(clickInfo);
                    return eventResult;
                case 7:
                    Callback.Custom custom = (Callback.Custom) this.extra;
                    ((CallbackHandler) this.target).runCustom(((AdViewContext) this.argument).adId, custom);
                    return eventResult;
                case 8:
                    ComponentHolder requestHolder = (ComponentHolder) this.target;
                    // When the config reports disabled, no request is sent and the branch just
                    // returns.
                    if (!ir.tapsell.sdk.u0.config(requestHolder.config).isDisabled()) {
                        String str2 = (String) this.argument;
                        String str3 = (String) this.extra;
                        // The zone id is passed both as the request's second argument and in the
                        // body map, with an empty JSON object as request_params.
                        RequestClient.request((RequestClient) requestHolder.client, RequestType.DEFAULT, str2, MapsKt.mapOf(new Pair[]{new Pair("zone_id", str2), new Pair("request_id", str3), new Pair("request_params", "{}")}), null, 8);
                    }
                    return eventResult;
                case 9:
                    AdRequestHandler loadCallback = (AdRequestHandler) this.extra;
                    Presenter presenter = (Presenter) this.target;
                    AdHolder adHolder = presenter.holder;
                    String str4 = (String) this.argument;
                    // Removing from the pending map means a second invocation for the same id
                    // finds nothing and takes the else path.
                    AdViewContext pendingAd = (AdViewContext) ((LinkedHashMap) ((PendingAds) adHolder.pending).map).remove(str4);
                    if (pendingAd != null) {
                        FrameLayout frameLayout = new FrameLayout((Context) adHolder.context);
                        // -1 is LayoutParams.MATCH_PARENT, so the layout fills its parent in both
                        // directions.
                        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        ((AdPreferences) adHolder.adPreferences).bind(str4, pendingAd, frameLayout);
                        ((AdCache) adHolder.adCache).remove(str4);
                        Registry registry = presenter.registry;
                        // The callback is registered and also added, wrapped in RemoveCallback, to
                        // the cache's pending-callback map.
                        registry.put(str4, loadCallback);
                        AdCache adCache = (AdCache) registry.cache;
                        CallbackMaps.register(adCache.pendingCallbacks, str4, new RemoveCallback(loadCallback, 1));
                    } else {
                        // With no pending ad for this id, the callback is handed to a task posted
                        // to the main thread instead.
                        MainThread.post(new MultiCaseLambda(loadCallback, 25));
                    }
                    return eventResult;
                case 10:
                    Factories factories = (Factories) this.target;
                    String requestId = (String) this.argument;
                    CallbackHolder callback = (CallbackHolder) this.extra;
                    // Stores the held container view under the request id, replacing any earlier
                    // view for that id.
                    factories.map.put(requestId, (AdContainerView) callback.value);
                    return eventResult;
                case 11:
                    String type = (String) this.argument;
                    // In this branch target carries the URI string and argument the action type.
                    String uri = (String) this.target;
                    Logger.INSTANCE.info("Billboard", "Webview ad was clicked.", new Pair[]{new Pair("ActionType", type), new Pair("URI", uri)});
                    ClickAction clickAction = ((WebClickHolder) this.extra).click;
                    ((BillboardWebView) clickAction.view).onClick((Context) clickAction.context);
                    return eventResult;
                case 12:
                    String type2 = (String) this.argument;
                    String uri2 = (String) this.target;
                    Logger.INSTANCE.info("Billboard", "Webview ad was clicked.", new Pair[]{new Pair("ActionType", type2), new Pair("URI", uri2)});
                    // Same flow as case 11, but for the playable web view.
                    ClickAction playableClickAction = ((PlayableClickHolder) this.extra).click;
                    ((PlayableWebView) playableClickAction.view).onClick((Context) playableClickAction.context);
                    return eventResult;
                case 13:
                    ResultCallback resultCallback = (ResultCallback) this.extra;
                    ActionHolder actionHolder = (ActionHolder) this.target;
                    AdHolder actionAdHolder = actionHolder.holder;
                    String str5 = (String) this.argument;
                    AdViewContext pendingAd2 = (AdViewContext) ((LinkedHashMap) ((PendingAds) actionAdHolder.pending).map).remove(str5);
                    if (pendingAd2 != null) {
                        FrameLayout frameLayout2 = new FrameLayout((Context) actionAdHolder.context);
                        frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        ((AdPreferences) actionAdHolder.adPreferences).bind(str5, pendingAd2, frameLayout2);
                        ((AdCache) actionAdHolder.adCache).remove(str5);
                        Registry registry2 = actionHolder.registry;
                        AdCache adCache2 = (AdCache) registry2.cache;
                        // Unlike case 9, the callback is also registered in the error-callback
                        // map, so both the pending and error paths can reach it.
                        registry2.put(str5, resultCallback);
                        CallbackMaps.register(adCache2.pendingCallbacks, str5, new RemoveCallback(resultCallback, 1));
                        CallbackMaps.register(adCache2.errorCallbacks, str5, new ErrorCallback(resultCallback, 1));
                    } else {
                        // A missing pending ad is reported through an ErrorCallback posted to the
                        // main thread.
                        MainThread.post(new ErrorCallback(resultCallback, 2));
                    }
                    return eventResult;
                case 14:
                    WebViewOptions options = (WebViewOptions) this.target;
                    Context webContext = (Context) this.extra;
                    AdWebView webView = new AdWebView(webContext);
                    // 17 is Gravity.CENTER, so the full-size view is centred within a FrameLayout
                    // parent.
                    webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebChromeClient(new AdChromeClient());
                    webView.clearCache(true);
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    // Click, long-click and scroll bars are disabled on the view itself; touches
                    // go to the TouchHandler set below.
                    webView.setClickable(false);
                    webView.setEnabled(false);
                    webView.setLongClickable(false);
                    webView.setOnLongClickListener(new LongClickListener());
                    webView.setOnClickListener(new ClickListener());
                    webView.setOnTouchListener(new TouchHandler(webView, 1));
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);
                    JsBridge jsBridge = options.jsBridge;
                    if (jsBridge != null) {
                        // The bridge is exposed to page scripts under its own name; with no
                        // bridge, no interface is added.
                        webView.addJavascriptInterface(jsBridge, jsBridge.getName());
                    }
                    WebViewCallback pageCallback = options.pageCallback;
                    WebViewCallback clientCallback = options.clientCallback;
                    webView.setWebViewClient(new AdWebViewClient(webView, clientCallback, pageCallback));
                    webView.setVisibility(options.visibility.toViewVisibility());
                    // Loading comes last so the client, bridge and visibility are all in place
                    // before the page starts.
                    webView.loadUrl((String) this.argument);
                    return eventResult;
                default:
                    ((ActivityHandler) this.target).handle((ActionPayload) this.argument, (Activity) this.extra);
                    return eventResult;
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler; rethrowUnchecked throws before it
            // could return.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions from the callees pass without being wrapped
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable, checked or not, leaves
        // unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
