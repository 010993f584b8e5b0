/*
 * Acts as a no-argument function whose invoke runs one of many unrelated actions, chosen by caseId
 * and applied to target, which each case casts to the type it needs. Most cases return Unit, while
 * a few build and return a value such as a grouped map, a file, a JSON adapter or a system service
 * manager. Any throwable raised inside a case, checked or not, leaves invoke unchanged through
 * rethrow. caseId is fixed at construction, so an instance always runs the same action.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.moshi.Types;

import ir.tapsell.mediation.proxy.ProxyData;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class MultiCaseLambda extends Lambda implements Function0 {
    /**
     * Selects the switch branch in invoke; any value without its own case, negatives included,
     * runs the default branch.
     */
    public final int caseId;
    /**
     * Receiver of the chosen action; its runtime type must match the cast in that branch, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public MultiCaseLambda(Object target, int caseId) {
        super(0);
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int id = this.caseId;
            Object unit = Unit.INSTANCE;
            switch (id) {
                case 0:
                    // Removes the file's absolute path from ActiveFiles.paths while holding the
                    // ActiveFiles.lock monitor.
                    Object obj = ActiveFiles.lock;
                    File file = (File) this.target;
                    synchronized (obj) {
                        ActiveFiles.paths.remove(file.getAbsolutePath());
                    }
                    return unit;
                case 1:
                    ValueDispatcher dispatcher = (ValueDispatcher) this.target;
                    Object pendingValue = dispatcher.pendingValue;
                    // Delivers the pending value to the listener's callback only when one is set;
                    // a null value means nothing is delivered.
                    if (pendingValue != null) {
                        dispatcher.listener.callback.invoke(pendingValue);
                    }
                    return unit;
                case 2:
                    // Groups entries by key into an OpenHashMap sized for the entry count. The
                    // first entry for a key is stored as itself, a second turns the slot into a
                    // mutable list of both, and any later ones are appended to that list.
                    ArrayList source = ((EntryCollection) this.target).entries;
                    int size = source.size();
                    OpenHashMap map = new OpenHashMap(size);
                    int size2 = source.size();
                    for (int i = 0; i < size2; i++) {
                        KeyedEntry entry = (KeyedEntry) source.get(i);
                        Object wrapper = entry;
                        int entryKey = entry.key;
                        Object objectKey = entry.objectKey;
                        // An entry with an objectKey is keyed by the pair of both keys, otherwise
                        // by its int key alone, so equal int keys with different objectKeys land
                        // in separate groups.
                        Object key = objectKey == null ? Integer.valueOf(entryKey) : new JoinedKey(Integer.valueOf(entryKey), objectKey);
                        // A non-negative result is the existing slot of the key; a negative
                        // result's complement is the free slot, so -4 means slot 3.
                        int index = map.findInsertIndex(key);
                        boolean absent = !(index >= 0);
                        Object existing = absent ? null : map.values[index];
                        if (existing != null) {
                            // Read-only Kotlin lists carry KMappedMarker without KMutableList, so
                            // they are wrapped in a fresh list with the new entry instead of being
                            // appended to.
                            if ((!(existing instanceof KMappedMarker) || (existing instanceof KMutableList)) && (existing instanceof List)) {
                                List list = TypeIntrinsics.asMutableList(existing);
                                list.add(wrapper);
                                wrapper = list;
                            } else {
                                wrapper = CollectionsKt.mutableListOf(existing, wrapper);
                            }
                        }
                        if (absent) {
                            Object[] keys = map.keys;
                            int slot = ~index;
                            keys[slot] = key;
                            map.values[slot] = wrapper;
                        } else {
                            map.values[index] = wrapper;
                        }
                    }
                    return new MultiValueMap(map);
                case 3:
                    File preferencesFile = (File) ((FlutterCallbackTask) this.target).invoke();
                    String name = preferencesFile.getName();
                    // The extension is the text after the last dot, or empty when there is none,
                    // so settings.preferences_pb passes and settings.pb does not.
                    if (StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                        return preferencesFile.getAbsoluteFile();
                    }
                    Failures.raise(preferencesFile, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb");
                    return null;
                case 4:
                    RecomposerHolder recomposer = (RecomposerHolder) this.target;
                    CancellableContinuation continuation;
                    // The frame continuation is taken under the lock; if the state is ShuttingDown
                    // or earlier in RecomposerState order, a CancellationException with closeCause
                    // as its cause is thrown instead of resuming.
                    synchronized (recomposer.lock) {
                        continuation = recomposer.takeFrameContinuation();
                        if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            Throwable cause = recomposer.closeCause;
                            Throwable cancellation = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                            cancellation.initCause(cause);
                            throw cancellation;
                        }
                    }
                    // Resuming after the synchronized block means whatever the continuation runs
                    // does so without the lock held.
                    if (continuation != null) {
                        continuation.resumeWith(unit);
                    }
                    return unit;
                case 5:
                    EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                    // Starts the STARTUP task unless the config reports itself as disabled.
                    if (!ir.tapsell.sdk.u0.config(eventDispatcher.config).isDisabled()) {
                        TaskScheduler.launch(eventDispatcher.scheduler, TaskKind.STARTUP, null, null, null, 14);
                    }
                    return unit;
                case 6:
                    ComponentHolder holder = (ComponentHolder) this.target;
                    SdkConfig billboardConfig = holder.config;
                    // The userIdUpdateEnabled flag, true when unset, chooses between scheduling
                    // the periodic task and cancelling the user id fetch task by name.
                    boolean updateEnabled = billboardConfig.getBoolean("userIdUpdateEnabled", true);
                    TaskScheduler scheduler = (TaskScheduler) holder.service;
                    if (updateEnabled) {
                        ValueMap configValues = (ValueMap) billboardConfig.values;
                        // one day in milliseconds
                        Long defaultInterval = 86400000L;
                        Object rawInterval = configValues.get("userIdUpdateInterval");
                        // Only a Long is accepted for userIdUpdateInterval; a missing value or one
                        // of another type, such as an Integer, keeps the 86,400,000 ms default.
                        Long configuredInterval = (Long) (rawInterval instanceof Long ? rawInterval : null);
                        if (configuredInterval != null) {
                            defaultInterval = configuredInterval;
                        }
                        TimeSpan interval = CoreHolder.fromMillis(defaultInterval.longValue());
                        TaskScheduler.schedulePeriodic(scheduler, new PeriodicTaskSpec(interval, 3));
                    } else {
                        scheduler.cancelTask("tapsell_user_id_fetch_task");
                    }
                    return unit;
                case 7:
                    DeferredAction action = (DeferredAction) this.target;
                    // Runs the deferred action synchronously on the thread that calls invoke.
                    action.execute();
                    return unit;
                case 8:
                    // Builds a Moshi adapter for Map<String, Long> from the provider's
                    // jsonConverter.
                    return ((AdKeyProvider) this.target).jsonConverter.adapter(Types.newParameterizedType(Map.class, String.class, Long.class));
                case 9:
                    ConfigurableProxySelector rotator = (ConfigurableProxySelector) this.target;
                    SdkConfig configStore = rotator.config;
                    // proxyList receives getProxies' result for a one-entry default list.
                    rotator.proxyList = configStore.getProxies(CollectionsKt.listOf(new ProxyData("relay.host.example", 43129)));
                    // The list is fetched a second time and each entry becomes an HTTP Proxy; the
                    // InetSocketAddress constructor tries to resolve the host name here, so this
                    // step can wait on DNS.
                    Iterable source2 = configStore.getProxies(CollectionsKt.listOf(new ProxyData("relay.host.example", 43129)));
                    int capacity = CollectionsKt.collectionSizeOrDefault(source2, 10);
                    ArrayList arrayList = new ArrayList(capacity);
                    Iterator iterator = source2.iterator();
                    while (iterator.hasNext()) {
                        ProxyData proxyData = (ProxyData) iterator.next();
                        Proxy.Type type = Proxy.Type.HTTP;
                        String host = proxyData.host;
                        int port = proxyData.port;
                        InetSocketAddress address = new InetSocketAddress(host, port);
                        arrayList.add(new Proxy(type, address));
                    }
                    rotator.proxies = arrayList;
                    // activeProxy is recomputed last, once both proxyList and proxies hold the new
                    // values.
                    rotator.activeProxy = rotator.pickProxy();
                    return unit;
                case 10:
                    ((TapsellBannerView) this.target).destroy();
                    return unit;
                case 11:
                    Logger logger = Logger.INSTANCE;
                    LogLevel level = LogLevel.INFO;
                    // Logs at INFO with Mediator and Adapter tags and the registry's adapter key
                    // set attached; alert is set before send so that it applies to this entry.
                    LogEntry logEntry = new LogEntry(logger, null, null, level, null, null, null, 59);
                    logEntry.message = "Adapter registration completed";
                    logEntry.setTags(new LogTag[]{new LogTag("Mediator"), new LogTag("Adapter")});
                    logEntry.withData("Available Adapters", ((AdapterRegistry) this.target).adapters.keySet());
                    logEntry.alert = true;
                    logEntry.send();
                    return unit;
                case 12:
                    ((AdLoadCallback) this.target).onError("Tapsell timeout");
                    return unit;
                case 13:
                    ((AdRequestHandler) this.target).fail("Internal Error: No ad was found with the provided id.");
                    return unit;
                case 14:
                    // Returns the ConnectivityManager, or null when the service is missing or of
                    // another type.
                    Object systemService = ((NetworkTypeResolver) this.target).context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (systemService instanceof ConnectivityManager) {
                        return (ConnectivityManager) systemService;
                    }
                    return null;
                case 15:
                    BillboardCore watcher = (BillboardCore) this.target;
                    ComponentHolder components = watcher.components;
                    UserIdStore userDataStorage = components.storage;
                    // Empty strings count as no id on both sides, so an empty stored id and an
                    // empty configured userId compare equal and launch nothing, while a stored "a"
                    // against an empty userId launches USER_ID_UPDATE.
                    String currentUserId = userDataStorage.getUserId();
                    if (!(currentUserId.length() > 0)) {
                        currentUserId = null;
                    }
                    String storedUserId = components.config.getString("userId", "");
                    if (!(storedUserId.length() > 0)) {
                        storedUserId = null;
                    }
                    if (!Intrinsics.areEqual(currentUserId, storedUserId)) {
                        TaskScheduler.launch(watcher.scheduler, TaskKind.USER_ID_UPDATE, null, null, null, 14);
                    }
                    return unit;
                case 16:
                    AppStateMonitor registration = (AppStateMonitor) this.target;
                    SdkConfig billboardConfig2 = registration.config;
                    boolean disabled = ir.tapsell.sdk.u0.config(billboardConfig2).isDisabled();
                    // Registration is launched only when the config is not disabled and the values
                    // map is still empty.
                    boolean skip = disabled | (!((ValueMap) registration.values).isEmpty());
                    if (!skip) {
                        TaskScheduler.launch(registration.scheduler, TaskKind.REGISTRATION, null, null, null, 14);
                    }
                    return unit;
                case 17:
                    ((ViewGroup) this.target).removeAllViews();
                    return unit;
                case 18:
                    UserIdRefresher refresher = (UserIdRefresher) this.target;
                    ComponentHolder components2 = refresher.components;
                    UserIdStore userDataStorage2 = components2.storage;
                    // Same comparison as case 15, but a mismatch launches USER_ID_REFRESH through
                    // the refresher's scheduler.
                    String currentUserId2 = userDataStorage2.getUserId();
                    if (!(currentUserId2.length() > 0)) {
                        currentUserId2 = null;
                    }
                    String storedUserId2 = components2.config.getString("userId", "");
                    if (!(storedUserId2.length() > 0)) {
                        storedUserId2 = null;
                    }
                    if (!Intrinsics.areEqual(currentUserId2, storedUserId2)) {
                        TaskScheduler.launch(refresher.scheduler, TaskKind.USER_ID_REFRESH, null, null, null, 14);
                    }
                    return unit;
                case 19:
                    // Looked up through the application context; yields null if the service is not
                    // a TelephonyManager.
                    Object systemService2 = ((NetworkTypeResolver) this.target).context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (systemService2 instanceof TelephonyManager) {
                        return (TelephonyManager) systemService2;
                    }
                    return null;
                case 20:
                    FlutterCache.releaseImage((ImageView) this.target);
                    return unit;
                case 21:
                    Context context = ((InstanceHolder) this.target).context;
                    return new ContextHelper(context);
                case 22:
                    // Builds the Moshi instance from the builder held as the holder's service.
                    return MoshiBuilder.build((MoshiBuilder) ((ComponentHolder) this.target).service);
                case 23:
                    ((IconDrawable) this.target).invalidateSelf();
                    return unit;
                case 24:
                    ((BadgeDrawable) this.target).invalidateSelf();
                    return unit;
                case 25:
                    ((AdRequestHandler) this.target).fail("Internal Error: No ad was found with the provided id.");
                    return unit;
                case 26:
                    ((AdFrameLayout) this.target).removeAllViews();
                    return unit;
                case 27:
                    // Nothing is bound until both the ad container and the controller exist, and
                    // click binding further needs the holder's layout and the view data.
                    BannerAdView bannerView = (BannerAdView) this.target;
                    ConstraintLayout adContainer = bannerView.adContainer;
                    if (adContainer != null) {
                        AdViewController controller = bannerView.getController();
                        if (controller != null) {
                            controller.viewBinder.bind(adContainer, controller.adData);
                            LayoutHolder activityHolder3 = controller.holder;
                            AdViewData viewData = controller.viewData;
                            ConstraintLayout layout = (ConstraintLayout) activityHolder3.layout;
                            if (layout != null && viewData != null) {
                                ArrayList clickableViews = viewData.clickableViews;
                                ((ClickBinder) activityHolder3.clickBinder).bind(layout, clickableViews);
                            }
                        }
                    }
                    return unit;
                case 28:
                    AdSession session = (AdSession) this.target;
                    session.adHost.release(session.adId);
                    return unit;
                default:
                    Logger.INSTANCE.debug("Billboard", "Javascript", "Webview was closed successfully.");
                    ((BillboardBridge) this.target).onClosed.invoke();
                    return unit;
            }
        } catch (Throwable th) {
            // rethrow lets any throwable propagate unchanged, checked ones included, although
            // invoke declares no exceptions.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is without
     * wrapping. The RuntimeException return type only lets callers write throw rethrow(th), since
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
