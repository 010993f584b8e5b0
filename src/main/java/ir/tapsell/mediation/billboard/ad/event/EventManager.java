package ir.tapsell.mediation.billboard.ad.event;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCache;
import unnamed.AdKeyProvider;
import unnamed.AdReportService;
import unnamed.CoreHolder;
import unnamed.Debouncer;
import unnamed.Logger;
import unnamed.NetworkSettings;
import unnamed.PersistentList;
import unnamed.RetryTask;
import unnamed.SdkConfig;
import unnamed.SdkExecutors;
import unnamed.TaskScheduler;

import kotlin.Pair;

import retrofit2.Response;

/**
 * Collects the billboard's ad events in storage and sends them in bulk: each new event restarts
 * the debouncer, which sends the pending ones once events stop coming. A failed send is retried
 * as a background task (RetryTask) "eventRequestRetryCount" times.
 */
public final class EventManager {
    public final AdCache adCache;
    // The billboard config.
    public final SdkConfig config;
    public final TaskScheduler taskScheduler;
    public final Debouncer debouncer = new Debouncer();
    public final PersistentList<Event> pending;

    public EventManager(AdCache adCache, SdkConfig config, AdKeyProvider storage, TaskScheduler taskScheduler) {
        this.adCache = adCache;
        this.config = config;
        this.taskScheduler = taskScheduler;
        this.pending = AdKeyProvider.createStore(storage, "billboard-ad-events", Event.class);
    }

    public void add(Event event) {
        pending.add(event);
        pending.save();
        debouncer.emit(Boolean.TRUE);
    }

    // Sends now on the SDK's thread; a failure is retried by a task.
    public void send() {
        SdkExecutors.background.execute(() -> {
            if (!sendPending()) {
                TaskScheduler.launch(taskScheduler, new RetryTask(config.getInt("eventRequestRetryCount", 2)), null, null, null, 14);
            }
        });
    }

    // True when nothing was pending or the pending events were sent.
    public synchronized boolean sendPending() {
        List<Event> events = new ArrayList<>(pending);
        if (events.isEmpty()) {
            return true;
        }
        try {
            AdReportService service = NetworkSettings.retrofit(CoreHolder.core().getMoshi().moshi).create(AdReportService.class);
            Response<?> response = service.sendAdEvents(events).execute();
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            pending.removeAll(events);
            pending.save();
            Logger.INSTANCE.info("Billboard", "Event", "Events were successfully sent.", new Pair<>("Count", events.size()));
            return true;
        } catch (Exception e) {
            Logger.INSTANCE.error("Billboard", "Event", "Failure trying to send ad events.", e);
            return false;
        }
    }
}
