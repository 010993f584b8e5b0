/*
 * sync moves the state from IDLE or SYNCED to SYNCING, so a second caller or a STOPPED task
 * returns at once. It sends a HEAD request, stores the offset and moves to SYNCED, or falls back
 * to IDLE on any error. now() adds the offset only while the state is SYNCED.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

// Syncs the clock with the SDK server's time, read from the Date header of its response.
public final class TimeSyncTask {
    public final AtomicReference<SyncState> state = new AtomicReference<>(SyncState.IDLE);
    public volatile long offsetMillis;

    public void sync() {
        if (!state.compareAndSet(SyncState.IDLE, SyncState.SYNCING) && !state.compareAndSet(SyncState.SYNCED, SyncState.SYNCING)) {
            return;
        }
        // Declared outside the try so the failure log can name the host; it stays null if building
        // the URL failed.
        String host = null;
        try {
            HttpUrl url = NetworkSettings.baseUrl();
            host = url.host();
            long sentAt = System.currentTimeMillis();
            try (Response response = NetworkSettings.client.newCall(new Request.Builder().url(url).head().build()).execute()) {
                String date = response.header("Date");
                if (date == null) {
                    throw new IllegalStateException("The server sent no Date header");
                }
                long serverTime = ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
                long receivedAt = System.currentTimeMillis();
                // The server time is compared with the midpoint of the round trip: sent 1000,
                // received 1200 and server 5000 give an offset of 3900.
                offsetMillis = serverTime - (sentAt + receivedAt) / 2;
            }
            state.compareAndSet(SyncState.SYNCING, SyncState.SYNCED);
        } catch (Exception e) {
            state.compareAndSet(SyncState.SYNCING, SyncState.IDLE);
            LogEntry entry = new LogEntry(Logger.INSTANCE, null, null, LogLevel.WARN, null, null, null, 59);
            entry.message = "Synchronization was failed";
            entry.withTag("Clock");
            entry.error = e;
            entry.withData("host", host);
            entry.track = true;
            entry.send();
        }
    }

    public long now() {
        // During a resync the state is SYNCING, so callers get the plain device time until it
        // finishes.
        return System.currentTimeMillis() + (state.get() == SyncState.SYNCED ? offsetMillis : 0L);
    }
}
