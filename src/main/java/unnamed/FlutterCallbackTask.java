/*
 * Bundles many unrelated small actions for ads, logging, storage and Flutter bridging into one
 * Function0, so each call site passes a taskType and up to two untyped arguments. invoke switches
 * on taskType, casts firstArg and secondArg to the types that case expects, and runs it. Most
 * cases return Unit, while case 1 returns a File, case 3 SharedPreferences and case 14 a flag map
 * or null. Any taskType without its own case falls to the clock-sync warning logger.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.flutter.plugin.common.EventChannel;

import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo;
import ir.tapsell.mediation.adapter.billboard.flutter.BillboardNativeAdDestroyInfo;
import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.report.Report;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Runs one of several small callbacks, selected by taskType.
public final class FlutterCallbackTask extends Lambda implements Function0 {
    /**
     * Selects the case in invoke; values 0 to 28 have their own cases and any other value reaches
     * default.
     */
    public final int taskType;
    /**
     * Both arguments are stored untyped; the types they need depend on taskType, and a mismatch
     * fails with ClassCastException when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Stores task as firstArg and arg1 as secondArg, so callers must pass the arguments in the
     * order the chosen case reads them.
     */
    public FlutterCallbackTask(Object task, int taskType, Object arg1) {
        super(0);
        this.taskType = taskType;
        this.firstArg = task;
        this.secondArg = arg1;
    }

    /**
     * Fixes taskType to 22, which attaches the banner view stored as firstArg to the container
     * stored as secondArg; host is not kept.
     */
    public FlutterCallbackTask(BannerAdHost host, TapsellBannerView finalBannerView, BannerContainer eventArg) {
        super(0);
        this.taskType = 22;
        this.firstArg = finalBannerView;
        this.secondArg = eventArg;
    }

    @Override
    public final Object invoke() {
        // Returned by case 14 when the flag map may not be exposed.
        AppFlagMap noFlags = null;
        Unit unit = Unit.INSTANCE;
        Object second = secondArg;
        Object first = firstArg;
        switch (taskType) {
            case 0: {
                ClickDispatcher dispatcher = (ClickDispatcher) first;
                // A pending item is delivered once to the listener and then cleared; when nothing
                // is pending, the holder's first slot is reset instead.
                Object pending = dispatcher.pendingItem;
                if (pending == null) {
                    ((SlotHolder) second).first = null;
                } else {
                    dispatcher.listener.callback.invoke(pending);
                    dispatcher.pendingItem = null;
                }

                return unit;
            }
            case 1: {
                Context context = (Context) first;
                // Builds the store path, e.g. a name of settings yields
                // datastore/settings.preferences_pb under the application files directory.
                String fileName = ((DataStoreSpec) second).name.concat(".preferences_pb");
                File file = new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
                return file;
            }
            case 2: {
                PackedSet set = (PackedSet) first;
                Consumer sink = (Consumer) second;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Only words 0 through length - 2 are scanned, so with fewer than two words
                // nothing is visited.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;

                    // each metadata byte below 0x80 marks an occupied slot
                    while (true) {
                        long word = metadata[index];
                        // The test fails only when every byte of the word has its high bit set and
                        // its low bit clear, and such a word is skipped whole.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for each word before lastIndex and 7 for the last one,
                            // since ~(index - lastIndex) is negative only when index equals
                            // lastIndex.
                            int slotCount = 8 - (~(index - lastIndex) >>> 31);

                            for (int slot = 0; slot < slotCount; ++slot) {
                                if ((0xffL & word) < 128L) {
                                    // Slot s of word i maps to element i * 8 + s, e.g. word 1 slot
                                    // 3 is element 11; shifting the word right by 8 brings the
                                    // next slot's byte down.
                                    sink.accept(elements[(index << 3) + slot]);
                                }

                                word >>= 8;
                            }

                            // A 7-slot pass only happens on the last word, so it ends the scan.
                            if (slotCount != 8) {
                                return unit;
                            }
                        }

                        if (index == lastIndex) {
                            return unit;
                        }

                        ++index;
                    }
                } else {
                    return unit;
                }
            }
            case 3: {
                SharedPreferences preferences = ((Context) first).getSharedPreferences((String) second, Context.MODE_PRIVATE);
                return preferences;
            }
            case 4: {
                Logger logger = (Logger) second;
                LogEntry entry = (LogEntry) first;
                String key = entry.aggregationKey;
                Long delay = entry.aggregationDelay;
                // Entries lacking either an aggregation key or a delay are dropped without being
                // queued.
                if (key != null && delay != null) {
                    LinkedHashMap pending = logger.pendingEntries;
                    LinkedHashMap aggregators = logger.aggregators;
                    if (!pending.containsKey(key)) {
                        // Entries are buffered per key in arrival order.
                        pending.put(key, new ArrayList<>());
                    }

                    List entries = (List) pending.get(key);
                    if (entries != null) {
                        entries.add(entry);
                    }

                    // one throttled signal per key flushes the collected entries
                    if (!aggregators.containsKey(key)) {
                        Signal signal = new Signal();
                        signal.throttle(new TimeSpan(delay, TimeUnit.MILLISECONDS));
                        // The flush task is built with the first entry seen for this key; later
                        // entries only join the list.
                        ListFactory.subscribe(signal, new AggregateFlushTask(logger, key, entry, 0));
                        aggregators.put(key, signal);
                    }

                    Signal existing = (Signal) aggregators.get(key);
                    if (existing != null) {
                        // Each entry, the first included, emits TRUE on the key's signal, whose
                        // throttle delay came from whichever entry created it.
                        existing.emit(Boolean.TRUE);
                    }
                }

                return unit;
            }
            case 5: {
                Context context = ((ViewCache) first).context;
                CachedAdView click = (CachedAdView) second;
                // Reports a click on the cached ad through its zone and ad ids, using the view
                // cache's context.
                TapsellNativeBannerManager.click(context, click.zoneId, click.adId);
                return unit;
            }
            case 6: {
                Logger logger = Logger.INSTANCE;
                // first must be an Exception and second a Pair of the message name and its data.
                // The entry is raised as an ERROR with alert set.
                LogEntry entry = new LogEntry(logger, null, null, LogLevel.ERROR, null, null, null, 59);
                entry.message = "Unable to send Flutter message to the bridge";
                entry.withTag("Flutter");
                entry.error = (Exception) first;
                entry.withData("MessageName", ((Pair) second).getFirst());
                entry.withData("Message", ((Pair) second).getSecond());
                entry.alert = true;
                entry.send();
                return unit;
            }
            // Unregisters the view stored under the ad id given in secondArg.
            case 7:
                ((AdViewRegistry) first).viewsByAdId.remove((String) second);
                return unit;
            case 8: {
                // Sends the event string through the Flutter event sink held in the holder's
                // fourth slot.
                SlotHolder holder = ((EventBridge) first).streamHolder;
                String event = (String) second;
                ((EventChannel.EventSink) holder.fourth).success(event);
                return unit;
            }
            case 9: {
                String keyword = (String) second;
                // Posts a KeywordTask for the keyword to the main thread and then calls onKeyword
                // directly on the current thread.
                MainThread.post(new KeywordTask(keyword, 5));
                ((KeywordRegistrar) first).onKeyword.invoke(keyword);
                return unit;
            }
            case 10: {
                LinkedHashMap signals = ((BannerAdHost) first).signals;
                SignalLookup.require((String) second, signals).emit(Boolean.TRUE);
                return unit;
            }
            case 11: {
                Logger logger = Logger.INSTANCE;
                Pair[] pairs = new Pair[1];
                // Logs how many callback reports the list held, then signals completion through
                // the DoneCallback.
                Integer count = ((List) first).size();
                pairs[0] = new Pair("Count", count);
                logger.info("Billboard", "Callback", "Callback reports were successfully sent.", pairs);
                ((DoneCallback) second).invoke();
                return unit;
            }
            case 12: {
                BillboardElement element = (BillboardElement) first;
                Context context = (Context) second;
                // Shows the element only when canShow allows it for the given context; otherwise
                // nothing changes.
                if (element.canShow(context)) {
                    element.show(context);
                }

                return unit;
            }
            case 13: {
                BillboardElement element = (BillboardElement) first;
                // The element is marked APPEARED in every case, but its view is made visible only
                // when canShow passes and the view exists.
                element.setAppearance(AppearanceState.APPEARED);
                if (element.canShow((Context) second)) {
                    View view = element.view;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                return unit;
            }
            case 14: {
                MoshiBuilder packages = ((AdComponent) first).packages;
                AppFlagMap flags = new AppFlagMap();
                // Checks six fixed package names in order, recording for each whether
                // packages.findPackage finds it.
                Iterable packageNames = CollectionsKt.listOf(new String[]{"com.android.vending", "com.farsitel.bazaar",
                        "ir.zennetro.market", "ir.divar", "cab.snapp.passenger", "com.dotin.wepod"});
                ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packageNames, 10));
                for (String packageName : (Iterable<String>) packageNames) {
                    results.add((Boolean) flags.put(packageName, Boolean.valueOf(packages.findPackage(packageName) != null)));
                }

                AppFlagMap built = flags.build();
                SdkConfig settings = (SdkConfig) second;
                // The non-short-circuit & evaluates both conditions; the flags are returned only
                // when packages is not restricted and appsQueryEnabled, defaulting to true, holds,
                // otherwise null, and the lookups above run either way.
                return !MoshiBuilder.isRestricted(packages) & settings.getBoolean("appsQueryEnabled", true) ? built : noFlags;
            }
            case 15: {
                Logger logger = Logger.INSTANCE;
                Iterable events = (List) first;
                LinkedHashMap grouped = new LinkedHashMap<>();

                for (Object event : events) {
                    // Groups events by the simple name of their runtime class in first-seen order,
                    // e.g. three of one class and one of another log counts of 3 and 1.
                    String name = Reflection.getOrCreateKotlinClass(((Event) event).getClass()).getSimpleName();
                    Object bucket = grouped.get(name);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        grouped.put(name, bucket);
                    }

                    ((List) bucket).add(event);
                }

                Map counts = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
                for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                    counts.put(entry.getKey(), ((List) entry.getValue()).size());
                }

                logger.info("Billboard", "Event", "Events were successfully sent.", new Pair("Count", counts));
                ((DoneCallback) second).invoke();
                return unit;
            }
            case 16: {
                SlotHolder holder = (SlotHolder) first;
                // The action in the holder's third slot runs only when the holder's first slot
                // equals the string in secondArg; a null action is skipped.
                if (((String) holder.first).equals((String) second)) {
                    MultiCaseLambda action = (MultiCaseLambda) holder.third;
                    if (action != null) {
                        action.invoke();
                    }
                }

                return unit;
            }
            case 17: {
                Logger logger = Logger.INSTANCE;
                Iterable reports = (List) first;
                LinkedHashMap grouped = new LinkedHashMap<>();

                for (Object report : reports) {
                    // Same grouping as case 15, applied to reports and logged under the Mediator
                    // tag.
                    String name = Reflection.getOrCreateKotlinClass(((Report) report).getClass()).getSimpleName();
                    Object bucket = grouped.get(name);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        grouped.put(name, bucket);
                    }

                    ((List) bucket).add(report);
                }

                Map counts = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
                for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                    counts.put(entry.getKey(), ((List) entry.getValue()).size());
                }

                logger.info("Mediator", "Report", "Reports were successfully sent.", new Pair("Count", counts));
                ((DoneCallback) second).invoke();
                return unit;
            }
            case 18: {
                AdEventListener listener = (AdEventListener) first;
                String reason = ((FailedAdInfo) second).message;
                // Forwards the failed ad's message as the failure reason.
                listener.reportFailure(reason);
                return unit;
            }
            case 19: {
                // Unlike case 8, the event sink here is read from the holder's third slot.
                SlotHolder holder = ((PluginHost) first).streamHolder;
                String event = (String) second;
                ((EventChannel.EventSink) holder.third).success(event);
                return unit;
            }
            case 20: {
                BillboardFlutterNativeAd nativeAd = (BillboardFlutterNativeAd) first;
                BridgeEvent bridge = nativeAd.flutterBridge;
                String showInfoAdId = ((BillboardNativeAdShowInfo) second).mediationAdId;
                String idFromBillboard = nativeAd.viewContext.adId;
                // Pairs the mediation ad id from the show info with the ad id from the view
                // context and emits them as JSON through the bridge's Moshi adapter.
                BillboardNativeAdDestroyInfo info = new BillboardNativeAdDestroyInfo(showInfoAdId, idFromBillboard);
                bridge.emitter.emitEvent("OnBillboardNativeAdDestroy", bridge.moshi.adapter(BillboardNativeAdDestroyInfo.class).toJson(info));
                return unit;
            }
            case 21:
                // Builds the request and enqueues it on WorkManager for the holder's context.
                WorkManager.getInstance(((ContextHolder) first).context).enqueue(((OneTimeWorkRequest.Builder) second).build());
                return unit;
            case 22: {
                View view = (TapsellBannerView) first;
                ViewGroup.LayoutParams widthParams;
                ViewGroup.LayoutParams heightParams;
                // Rewraps the banner in FrameLayout params centered by gravity 17, keeping any
                // existing width and height, else MATCH_PARENT width and WRAP_CONTENT height.
                view.setLayoutParams(new FrameLayout.LayoutParams((widthParams = view.getLayoutParams()) != null
                        ? widthParams.width : -1,
                        (heightParams = view.getLayoutParams()) != null ? heightParams.height : -2, 17));
                BannerContainer eventArg = (BannerContainer) second;
                eventArg.addView(view);
                return unit;
            }
            case 23: {
                AdStateReporter reporter = (AdStateReporter) first;
                String mediationId = ((AdFillInfo) second).id;
                // Posts an AdStateTask with the fill id and a third argument of 1; case 25 passes
                // the lifecycle state string with 0.
                MainThread.post(new AdStateTask(reporter, mediationId, 1));
                return unit;
            }
            case 24:
                ((AdResultListener) first).onResult((String) second);
                return unit;
            case 25: {
                AdStateReporter reporter = (AdStateReporter) first;
                String newState = ((AdLifecycle) second).state.toString();
                MainThread.post(new AdStateTask(reporter, newState, 0));
                return unit;
            }
            case 26: {
                LinkedHashMap views = ((AdViewRegistry) first).viewsByAdId;
                BillboardElement element = (BillboardElement) second;
                // Registers the element under its adId, the reverse of case 7.
                MapOps.putEntry(views, element.adId, element);
                return unit;
            }
            case 27: {
                NativeViewHolder holder = (NativeViewHolder) first;
                // Shows and redraws the stored view before adding it to the FrameLayout.
                View view = holder.view;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                View sameView = holder.view;
                if (sameView != null) {
                    sameView.invalidate();
                }

                ((FrameLayout) second).addView(holder.view);
                return unit;
            }
            case 28: {
                AdCallbackDispatch dispatch = (AdCallbackDispatch) first;
                AdCallback callback = (AdCallback) second;
                int kind = dispatch.kind;
                // Kinds 0 and 1 pass through as the task's last argument and any other kind
                // becomes 2, e.g. kind 5 posts with 2.
                switch (kind) {
                    case 0:
                        MainThread.post(new AdCallbackTask(dispatch.target, dispatch.payload, callback, 0));
                        break;
                    case 1:
                        MainThread.post(new AdCallbackTask(dispatch.target, dispatch.payload, callback, 1));
                        break;
                    default:
                        MainThread.post(new AdCallbackTask(dispatch.target, dispatch.payload, callback, 2));
                        break;
                }

                return unit;
            }
            default: {
                // Reached for any taskType outside 0 to 28; firstArg must be a Throwable and
                // secondArg the host string, and the WARN entry is sent with track set.
                Logger logger = Logger.INSTANCE;
                LogEntry entry = new LogEntry(logger, null, null, LogLevel.WARN, null, null, null, 59);
                entry.message = "Synchronization was failed";
                entry.withTag("Clock");
                entry.error = (Throwable) first;
                entry.withData("host", (String) second);
                entry.track = true;
                entry.send();
                return unit;
            }
        }
    }
}
