/*
 * Listens to every logger entry from construction on. Entries marked alert or at ERROR level and
 * above are turned into a JSON report and posted on a background executor. Tracked entries below
 * that level go into a bounded queue of breadcrumbs. Each report takes and clears that queue, so
 * every breadcrumb is sent in at most one report.
 */
package ir.tapsell.mediation.sentry;

import android.util.Log;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.AdEventLogger;
import unnamed.ComponentRegistry;
import unnamed.DiagnosticsProvider;
import unnamed.ListenerRegistry;
import unnamed.LogEntry;
import unnamed.LogLevel;
import unnamed.LogTag;
import unnamed.Logger;
import unnamed.NetworkSettings;
import unnamed.SdkExecutors;

/**
 * The SDK's error reporter. Errors and alert entries become error reports, with the tracked entries
 * before them as context and the diagnostics providers' state, posted to api/v1/sdk/errors.
 */
public final class SentryClient {
    /**
     * With 20 breadcrumbs held, the 21st tracked entry pushes out the oldest one.
     */
    private static final int MAX_BREADCRUMBS = 20;

    /**
     * Each provider registered here adds its key-value state to the "diagnostics" section of every
     * report.
     */
    public final ListenerRegistry diagnostics = new ListenerRegistry();
    private final ArrayDeque<Map<String, Object>> breadcrumbs = new ArrayDeque<>();
    private final JsonRegistry moshi;

    public SentryClient(JsonRegistry moshi) {
        this.moshi = moshi;
        Logger.INSTANCE.handlers.add(entry -> {
            onLog(entry);
            return Unit.INSTANCE;
        });
    }

    private void onLog(LogEntry entry) {
        // The report is built on the logging thread, so its breadcrumbs and diagnostics are those
        // present at the moment of the error; only the network call moves to the background. An
        // error entry is never kept as a breadcrumb itself.
        if (entry.alert || entry.level.compareTo(LogLevel.ERROR) >= 0) {
            Map<String, Object> report = buildReport(entry);
            SdkExecutors.background.execute(() -> send(report));
        } else if (entry.track) {
            synchronized (breadcrumbs) {
                if (breadcrumbs.size() == MAX_BREADCRUMBS) {
                    breadcrumbs.removeFirst();
                }
                breadcrumbs.addLast(describe(entry));
            }
        }
    }

    /**
     * The fields come from describe, followed by a timestamp, the stack trace when there is one,
     * the breadcrumbs and the merged diagnostics.
     */
    public Map<String, Object> buildReport(LogEntry entry) {
        Map<String, Object> report = describe(entry);
        AdEventLogger clock = ComponentRegistry.get(AdEventLogger.class);
        // The clock of the registered AdEventLogger is used when one exists; otherwise the system
        // clock.
        report.put("timestamp", clock != null ? clock.clockProvider.get().currentTimeMillis() : System.currentTimeMillis());
        if (entry.error != null) {
            report.put("exception", Log.getStackTraceString(entry.error));
        }
        synchronized (breadcrumbs) {
            report.put("breadcrumbs", new ArrayList<>(breadcrumbs));
            // Clearing under the same lock as onLog means no tracked entry is lost or counted
            // twice between copy and clear.
            breadcrumbs.clear();
        }
        Map<Object, Object> state = new LinkedHashMap<>();
        for (DiagnosticsProvider provider : diagnostics.listeners) {
            // Providers are merged in order, so a key repeated by a later provider overwrites the
            // earlier value.
            state.putAll(provider.collect());
        }
        report.put("diagnostics", state);
        return report;
    }

    private static Map<String, Object> describe(LogEntry entry) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("level", entry.level.name());
        event.put("message", entry.message);
        List<String> tags = new ArrayList<>();
        for (LogTag tag : entry.tags) {
            tags.add(tag.name);
        }
        event.put("tags", tags);
        Map<String, String> data = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : entry.data.entrySet()) {
            // Each data value is turned into a string with String.valueOf, so a null value is sent
            // as "null".
            data.put(field.getKey(), String.valueOf(field.getValue()));
        }
        event.put("data", data);
        return event;
    }

    // Failures are only warned about, so that reporting never feeds itself.
    private void send(Map<String, Object> report) {
        try {
            String json = moshi.adapter(Map.class).toJson(report);
            Request request = new Request.Builder()
                    .url(NetworkSettings.baseUrl().resolve("api/v1/sdk/errors"))
                    .post(RequestBody.create(json, MediaType.get("application/json")))
                    .build();
            // The call runs synchronously, which suits the background executor; try-with-resources
            // closes the response body.
            try (Response response = NetworkSettings.client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply is only logged with its status code and is not retried.
                    Logger.INSTANCE.warn("Sentry", "Error report was rejected with code " + response.code() + ".");
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.warn("Sentry", "Unable to send error report: " + e.getMessage());
        }
    }
}
