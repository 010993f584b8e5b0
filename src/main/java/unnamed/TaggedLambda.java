/*
 * One Function1 class whose behavior is picked by the kind number given at construction, with
 * captured holding the single object that branch works on. invoke casts captured and the input to
 * the types the chosen branch expects, so a kind paired with the wrong captured object fails with
 * ClassCastException. Branches cover completion handlers that close or cancel resources,
 * log-then-retry after failed uploads, billboard callback registration and teardown, preference
 * flushing and collection toString helpers. Every branch returns Unit except kinds 4 and 8, which
 * return strings, and kind 9, which returns a snapshot.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.datastore.core.StorageConnection;

import com.google.common.util.concurrent.ListenableFuture;

import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.CallbackHandler;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;
import ir.tapsell.mediation.core.internal.TapsellException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TaggedLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and any other value falls to the
     * script-load error branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind.
     */
    public final Object captured;

    public TaggedLambda(final Object captured, int kind) {
        // Arity 1, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            case 0: {
                Throwable cause = (Throwable) input;
                SessionHolder sessionHolder = (SessionHolder) captured;
                Lazy modelLazy = sessionHolder.modelLazy;
                if (cause != null) {
                    sessionHolder.errorChannel.complete(new ErrorResult(cause));
                }
                // Completion handler. A non-null cause is first handed to the error channel. The
                // storage connection is then closed only if the lazy was already created, so
                // shutdown never forces its creation.
                if (modelLazy.isInitialized()) {
                    ((StorageConnection) modelLazy.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable cause = (Throwable) input;
                // Ignores the cause and unregisters the captured frame callback from the shared
                // choreographer.
                ChoreographerFrameClock.choreographer.removeFrameCallback((FrameCallbackTask) captured);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) captured;
                // Fans the input out to each function in the captured list, in index order;
                // functions appended during the loop are not called.
                int size = list.size();
                int i = 0;
                while (i < size) {
                    ((Function1) list.get(i)).invoke(input);
                    i++;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((ListenableFuture) captured).cancel(false);
                return Unit.INSTANCE;
            }
            case 4: {
                // Element formatter for a collection's toString: the collection itself prints as
                // "(this)", so a collection that contains itself does not recurse forever.
                if (input == (kotlin.collections.AbstractCollection) captured) {
                    return "(this)";
                }
                return String.valueOf(input);
            }
            case 5: {
                Throwable cause = (Throwable) input;
                // The cancellation carries the job's cause, so anything observing it can see why
                // the effect job ended.
                CancellationException caCancel = new CancellationException("Recomposer effect job completed");
                caCancel.initCause(cause);
                RecomposerHolder rh = (RecomposerHolder) captured;
                CancellableContinuation continuation = null;
                // With a live job, the state moves to ShuttingDown; the job is cancelled unless
                // the holder is already closed. Without a job, the exception becomes the close
                // cause and the state goes straight to ShutDown.
                synchronized (rh.lock) {
                    Job job = rh.job;
                    if (job != null) {
                        rh.state.setValue(RecomposerState.ShuttingDown);
                        if (!rh.closed) {
                            job.cancel(caCancel);
                        } else {
                            // A closed holder hands its pending continuation back to be resumed.
                            continuation = rh.pendingContinuation;
                        }
                        // The pending continuation is cleared under the lock. The taken one is
                        // resumed only after the lock is released.
                        rh.pendingContinuation = null;
                        // A TaskAction of kind 2 runs when the job finishes, carrying the original
                        // cause.
                        job.invokeOnCompletion(new TaskAction(rh, 2, cause));
                    } else {
                        rh.closeCause = caCancel;
                        rh.state.setValue(RecomposerState.ShutDown);
                    }
                }
                if (continuation != null) {
                    continuation.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ((ScriptBridge) captured).accept(input);
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable cause = (Throwable) input;
                cause.getClass();
                Logger logger = Logger.INSTANCE;
                logger.getClass();
                // Error handler: builds an ERROR log entry, attaches the captured key-value pairs
                // and the throwable, then sends it.
                LogEntry event = new LogEntry(logger, null, null, LogLevel.ERROR, null, null, null, 59);
                event.putFields((Pair[]) captured);
                event.error = cause;
                event.send();
                return Unit.INSTANCE;
            }
            case 8: {
                // Same self-reference guard as kind 4, here for the captured EntryCollection.
                if (input == (EntryCollection) captured) {
                    return "(this)";
                }
                return String.valueOf(input);
            }
            case 9: {
                SnapshotIdSet rcContext = (SnapshotIdSet) input;
                // Creates a snapshot through the captured action for the given id set, then
                // records its id as open under the global snapshot lock before returning it.
                Snapshot ret = (Snapshot) ((TaskAction) captured).invoke(rcContext);
                synchronized (SnapshotState.lock) {
                    SnapshotState.openIds = SnapshotState.openIds.plus(ret.id);
                }
                return ret;
            }
            case 10: {
                ErrorReport errorReport = (ErrorReport) input;
                // Decorates a proxy-failure report with the proxy address and with the Url value
                // of each attached log entry; entries without a Url are skipped, so the list may
                // be empty.
                errorReport.message = "Failure in proxy connection.";
                errorReport.putData("Proxy", ((ProxyConfig) captured).address);
                ArrayList urls = new ArrayList<>();
                for (LogEntry logEvent : (Iterable<LogEntry>) errorReport.logEvents) {
                    Object url = logEvent.data.get("Url");
                    if (url != null) {
                        urls.add(url);
                    }
                }
                errorReport.putData("Urls", urls);
                return Unit.INSTANCE;
            }
            case 11: {
                String key = (String) input;
                ((CacheStore) captured).entries.remove(key);
                return Unit.INSTANCE;
            }
            case 12: {
                // Defers handling of the string to the main thread through a FlutterCallbackTask
                // of kind 7.
                MainThread.post(new FlutterCallbackTask((AdViewRegistry) captured, 7, (String) input));
                return Unit.INSTANCE;
            }
            case 13: {
                Throwable throwable = (Throwable) input;
                ((Call) captured).cancel();
                return Unit.INSTANCE;
            }
            case 14: {
                ((Throwable) input).getClass();
                ((Response) captured).close();
                return Unit.INSTANCE;
            }
            case 15: {
                TimerState state = (TimerState) input;
                state.getClass();
                BillboardState billboardState = (BillboardState) captured;
                String title = billboardState.title;
                if (title != null) {
                    if (!StringsKt.contains(title, "", false)) {
                        title = null;
                    }
                    if (title != null) {
                        // Remaining time is the difference divided by 1000, or 0 once the end has
                        // passed. For example, endTime 9500 and currentTime 2000 give 7500 / 1000
                        // = 7. The value from TimeSplitter is formatted into the title.
                        long currentTime = state.currentTime;
                        long endTime = state.endTime;
                        Locale locale = new Locale("");
                        View clickableView = billboardState.view;
                        // The text is updated only when the clickable view is a Button; other
                        // views are left as they are.
                        Button button = clickableView instanceof Button ? (Button) clickableView : null;
                        if (button != null) {
                            button.setText(StringsKt.replace(title, "", String.format(locale, "", Arrays.copyOf(new Object[]{Long.valueOf(TimeSplitter.split(endTime > currentTime ? (endTime - currentTime) / 1000 : 0L).value)}, 1)), false));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String id = (String) input;
                id.getClass();
                CallbackHandler callbacks = (CallbackHandler) captured;
                // Looks up the shown ad by id. When none is found, result stays null and a warning
                // is logged instead of registering callbacks.
                AdViewContext ad = callbacks.watcher.find(id);
                if (ad != null) {
                    CallbackRegistry registry = callbacks.registry;
                    String adId = ad.adId;
                    // Register every callback of the ad with the matching registry map or timer.
                    for (Callback callback : (Iterable<Callback>) ad.callbacks) {
                        // Click, closure and impression callbacks join per-ad lists in the
                        // registry through CallbackEntryFilter with tags 1, 2 and 0. Failure
                        // callbacks use a TaskAction of kind 14. Callbacks of any other type are
                        // ignored.
                        if (callback instanceof Callback.Click) {
                            String callbackKey = callback.key;
                            ClickCallbackAction action = new ClickCallbackAction(callbacks, ad, (Callback.Click) callback, 1);
                            ListUpdates.update(MapLists.getOrPutList(adId, (LinkedHashMap) registry.clickCallbacks), new CallbackEntryFilter(callbackKey, action, 1));
                            continue;
                        }
                        if (callback instanceof Callback.Closure) {
                            String callbackKey = callback.key;
                            ClosureCallbackAction action = new ClosureCallbackAction(callbacks, ad, (Callback.Closure) callback, 1);
                            ListUpdates.update(MapLists.getOrPutList(adId, (LinkedHashMap) registry.closureCallbacks), new CallbackEntryFilter(callbackKey, action, 2));
                            continue;
                        }
                        if (callback instanceof Callback.Failure) {
                            String callbackKey = callback.key;
                            FailureCallbackAction action = new FailureCallbackAction(callbacks, ad, (Callback.Failure) callback, 1);
                            ListUpdates.update(MapLists.getOrPutList(adId, (LinkedHashMap) registry.failureCallbacks), new TaskAction(callbackKey, 14, action));
                            continue;
                        }
                        if (callback instanceof Callback.Impression) {
                            String callbackKey = callback.key;
                            ImpressionCallbackAction action = new ImpressionCallbackAction(callbacks, ad, (Callback.Impression) callback, 1);
                            ListUpdates.update(MapLists.getOrPutList(adId, (LinkedHashMap) registry.impressionCallbacks), new CallbackEntryFilter(callbackKey, action, 0));
                            continue;
                        }
                        if (callback instanceof Callback.Custom) {
                            // Custom callbacks are not stored in a map: they are scheduled in PAGE
                            // mode and run through a TaggedRunnable of kind 15 when their trigger
                            // fires.
                            TriggerScheduler timing = callbacks.triggerScheduler;
                            Callback.Custom custom = (Callback.Custom) callback;
                            TriggerTime spec = custom.trigger;
                            TaggedRunnable runnable = new TaggedRunnable(callbacks, 15, ad, custom);
                            timing.scheduleTrigger(spec, adId, TimingMode.PAGE, runnable);
                        }
                    }
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    Logger.INSTANCE.warn("Billboard", "Callback", "No onboard ad was found on show init.");
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ((Boolean) input).getClass();
                BillboardComponent component = (BillboardComponent) captured;
                // Ignores the boolean value and launches the report-sync function on the
                // component's task scheduler.
                TaskScheduler.launch(component.taskScheduler, BillboardFunctions.reportSync, null, null, null, 14);
                return Unit.INSTANCE;
            }
            case 18: {
                ((Throwable) input).getClass();
                // Logs the failed callback-report upload, then runs the retry action.
                Logger.INSTANCE.error("Billboard", "Callback", "Failure trying to send callback reports.", (Throwable) input);
                ((RetryAction) captured).invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                String id = (String) input;
                id.getClass();
                // Drops the id from all seven per-ad registry maps, so a later registration under
                // the same id starts empty.
                CallbackRegistry billboardMaps = (CallbackRegistry) captured;
                ((LinkedHashMap) billboardMaps.clickCallbacks).remove(id);
                ((LinkedHashMap) billboardMaps.adStates).remove(id);
                ((LinkedHashMap) billboardMaps.adTimers).remove(id);
                ((LinkedHashMap) billboardMaps.failureCallbacks).remove(id);
                ((LinkedHashMap) billboardMaps.closureCallbacks).remove(id);
                ((LinkedHashMap) billboardMaps.impressionCallbacks).remove(id);
                ((LinkedHashMap) billboardMaps.adReports).remove(id);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Throwable) input).getClass();
                // Same log-then-retry pattern as kind 18, for ad events.
                Logger.INSTANCE.error("Billboard", "Event", "Failure trying to send ad events.", (Throwable) input);
                ((RetryAction) captured).invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                ((ResponseBody) input).getClass();
                ((FlutterCallbackTask) captured).invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                ((Unit) input).getClass();
                ImageHolder holder = (ImageHolder) captured;
                String toggleSrc = holder.alternateSrc;
                // Does nothing without an alternate source. Otherwise each call swaps the image
                // and then flips showingAlternate: starting from false, the first call shows the
                // alternate source and sets the flag to true.
                if (toggleSrc != null) {
                    View view = holder.view;
                    view.getClass();
                    ImageView imageView = (ImageView) view;
                    if (holder.showingAlternate) {
                        Context context = imageView.getContext();
                        context.getClass();
                        imageView.setImageDrawable(IconResolver.getIconDrawable(context, holder.primarySrc));
                    } else {
                        Context context2 = imageView.getContext();
                        context2.getClass();
                        imageView.setImageDrawable(IconResolver.getIconDrawable(context2, toggleSrc));
                    }
                    holder.showingAlternate = !holder.showingAlternate;
                }
                return Unit.INSTANCE;
            }
            case 23: {
                String url = (String) input;
                AdTracker.handleUrl((AdTracker) captured, url);
                return Unit.INSTANCE;
            }
            case 24: {
                ((Throwable) input).getClass();
                // Same log-then-retry pattern as kind 18, for mediator ad reports.
                Logger.INSTANCE.error("Mediator", "Report", "Failure trying to send ad reports.", (Throwable) input);
                ((RetryAction) captured).invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                ((Boolean) input).getClass();
                AdKeyProvider provider = (AdKeyProvider) captured;
                LinkedHashSet removedKeys = provider.removedKeys;
                LinkedHashMap addedKeys = provider.addedKeys;
                // Flushes pending preference changes through one editor: each registered writer
                // writes first, then the added keys by value type, then the removals.
                SharedPreferences.Editor edit = provider.prefs.edit();
                for (PreferenceWriter provider2 : (Collection<PreferenceWriter>) provider.writers.values()) {
                    edit.getClass();
                    provider2.writeTo(edit);
                }
                Iterator iterator2 = addedKeys.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator2.next();
                    Object value = entry.getValue();
                    // Values of any type other than String, Integer, Long, Boolean or Float are
                    // skipped without a write.
                    if (value instanceof String) {
                        edit.putString((String) entry.getKey(), (String) value);
                    } else if (value instanceof Integer) {
                        edit.putInt((String) entry.getKey(), ((Number) value).intValue());
                    } else if (value instanceof Long) {
                        edit.putLong((String) entry.getKey(), ((Number) value).longValue());
                    } else if (value instanceof Boolean) {
                        edit.putBoolean((String) entry.getKey(), ((Boolean) value).booleanValue());
                    } else if (value instanceof Float) {
                        edit.putFloat((String) entry.getKey(), ((Number) value).floatValue());
                    }
                }
                Iterator iterator4 = removedKeys.iterator();
                while (iterator4.hasNext()) {
                    edit.remove((String) iterator4.next());
                }
                // apply writes in the background; the pending sets are cleared right after, so a
                // later flush writes only newer changes.
                edit.apply();
                addedKeys.clear();
                removedKeys.clear();
                return Unit.INSTANCE;
            }
            case 26: {
                ((ResponseBody) input).getClass();
                ((FlutterCallbackTask) captured).invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                ((ResponseBody) input).getClass();
                ((FlutterCallbackTask) captured).invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                String key = (String) input;
                ((CacheStore) captured).entries.remove(key);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind without its own case, such as 29 or a negative value, wraps the
                // throwable in a TapsellException and reports it to the captured script loader.
                Throwable cause = (Throwable) input;
                cause.getClass();
                ((ScriptLoader) captured).reportError(new TapsellException("Javascript load failure", cause));
                return Unit.INSTANCE;
            }
        }
    }
}
