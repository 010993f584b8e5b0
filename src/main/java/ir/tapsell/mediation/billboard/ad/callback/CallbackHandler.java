/*
 * Connects AdCache events to the callbacks registered for each ad, and calls callback URLs as
 * background work. The constructor subscribes to four events (click, closed, show failure and
 * impression). Each one looks up the ad's entries in the matching registry map and invokes them,
 * passing the clicked element's tag for clicks and the ad id otherwise. When an ad expires, all of
 * its entries are dropped. fire turns one callback into WorkManager input data and launches
 * CallbackCallerTask through the scheduler.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;

import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AdCache;
import unnamed.AdCacheWatcher;
import unnamed.AdClickEvent;
import unnamed.AdPreferences;
import unnamed.CallbackRegistry;
import unnamed.FailedAdInfo;
import unnamed.ListFactory;
import unnamed.TaskScheduler;
import unnamed.TaskSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls the callback URLs of billboard ads. When an ad is loaded its callbacks are registered
 * (TaggedLambda 16): the click, closure, failure and impression ones as entries of registry, which
 * this handler invokes with the clicked element's tag or the ad id when that happens to the ad;
 * the custom ones at their trigger. Each call is a background task (CallbackCallerTask).
 */
public final class CallbackHandler {
    public final AdCache adCache;
    public final AdCacheWatcher watcher;
    public final AdPreferences preferences;
    public final TriggerScheduler triggerScheduler;
    public final TaskScheduler scheduler;
    public final CallbackRegistry registry = new CallbackRegistry();

    public CallbackHandler(AdCache adCache, AdCacheWatcher watcher, AdPreferences preferences,
                           TriggerScheduler triggerScheduler, TaskScheduler scheduler) {
        this.adCache = adCache;
        this.watcher = watcher;
        this.preferences = preferences;
        this.triggerScheduler = triggerScheduler;
        this.scheduler = scheduler;
        ListFactory.subscribe(adCache.onClicked, event -> {
            AdClickEvent click = (AdClickEvent) event;
            // The element tag is passed to the click entries, so they can match it against their
            // callback keys.
            return run(registry.clickCallbacks, click.adId, click.elementTag);
        });
        ListFactory.subscribe(adCache.onClosed, adId -> run(registry.closureCallbacks, (String) adId, adId));
        ListFactory.subscribe(adCache.showFailures, info -> run(registry.failureCallbacks, ((FailedAdInfo) info).adId, ((FailedAdInfo) info).adId));
        ListFactory.subscribe(adCache.onImpression, adId -> run(registry.impressionCallbacks, (String) adId, adId));
        ListFactory.subscribe(adCache.onExpiring, adId -> {
            // After expiry, later events for this ad find no entries and do nothing.
            registry.remove((String) adId);
            return Unit.INSTANCE;
        });
    }

    @SuppressWarnings("unchecked")
    private static Unit run(LinkedHashMap<String, List<Object>> entries, String adId, Object input) {
        List<Object> registered;
        // The ad's entries are copied under the lock and invoked outside it, so entries added or
        // removed during a call do not disturb the loop.
        synchronized (entries) {
            List<Object> list = entries.get(adId);
            registered = list == null ? null : new ArrayList<>(list);
        }
        if (registered != null) {
            for (Object entry : registered) {
                ((Function1<Object, ?>) entry).invoke(input);
            }
        }
        return Unit.INSTANCE;
    }

    // Calls the callback's URL for the ad in the background.
    public void fire(String adId, Callback callback) {
        // The task name is unique per ad and callback key; for ad "a1" and key "k" it is
        // tapsell_billboard_callback_a1_k. With REPLACE, firing the same callback again while its
        // task is still pending replaces that task.
        String taskName = "tapsell_billboard_callback_" + adId + "_" + callback.key;
        Data input = new Data.Builder()
                .putString("input-data-url", callback.url)
                .putString("input-data-ad-id", adId)
                .putString("input-data-tag", callback.key)
                .putBoolean("input-data-success-report", callback.successReport)
                .putBoolean("input-data-failure-report", callback.failureReport)
                .build();
        scheduler.launch(new TaskSpec() {
            @Override
            public String getTaskName() {
                return taskName;
            }

            @Override
            public String getWorkerClassName() {
                return "ir.tapsell.mediation.billboard.tasks.CallbackCallerTask";
            }

            @Override
            public int getMaxAttempts() {
                // The task is attempted at most 3 times.
                return 3;
            }
        }, input, null, ExistingWorkPolicy.REPLACE);
    }

    // A custom callback's trigger fired.
    public void runCustom(String adId, Callback.Custom custom) {
        // Custom callbacks are called the same way as the event-driven ones.
        fire(adId, custom);
    }
}
