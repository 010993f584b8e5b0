/*
 * Builds LogEntry objects for the SDK and writes them. Every level method funnels into entry,
 * which adds tags and data pairs in order and calls send. send comes back to log. log holds back
 * entries that have both an aggregation key and a delay, handing them to the aggregation step
 * under the logger's lock. All other entries go to write, which prints one line to logcat under
 * the tag "Tapsell" and then passes the entry to each handler on the caller's thread.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The SDK's logger. Every form takes one or two tags, the message, optionally the error, and data
 * pairs. Entries go to logcat and then to the handlers (the error reporter is one).
 */
public final class Logger {
    /**
     * The single logger; the constructor is private.
     */
    public static final Logger INSTANCE = new Logger();

    // Aggregated entries per key, and the throttled signal that flushes each key.
    public final LinkedHashMap<String, List<LogEntry>> pendingEntries = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> aggregators = new LinkedHashMap<>();
    /**
     * Copy-on-write, so handlers can be added or removed while entries are being written.
     */
    public final List<Function1<LogEntry, ?>> handlers = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public void debug(String tag, String message, Pair<String, ?>... data) {
        entry(LogLevel.DEBUG, message, null, data, tag).send();
    }

    public void debug(String tag1, String tag2, String message, Pair<String, ?>... data) {
        entry(LogLevel.DEBUG, message, null, data, tag1, tag2).send();
    }

    public void info(String tag, String message, Pair<String, ?>... data) {
        entry(LogLevel.INFO, message, null, data, tag).send();
    }

    public void info(String tag1, String tag2, String message, Pair<String, ?>... data) {
        entry(LogLevel.INFO, message, null, data, tag1, tag2).send();
    }

    /**
     * This form adds no tags, so the line starts with the message.
     */
    public void warn(String message, Pair<String, ?>... data) {
        entry(LogLevel.WARN, message, null, data).send();
    }

    public void warn(String tag, String message, Pair<String, ?>... data) {
        entry(LogLevel.WARN, message, null, data, tag).send();
    }

    public void warn(String tag1, String tag2, String message, Pair<String, ?>... data) {
        entry(LogLevel.WARN, message, null, data, tag1, tag2).send();
    }

    public void error(String tag, String message, Pair<String, ?>... data) {
        entry(LogLevel.ERROR, message, null, data, tag).send();
    }

    public void error(String tag1, String tag2, String message, Pair<String, ?>... data) {
        entry(LogLevel.ERROR, message, null, data, tag1, tag2).send();
    }

    public void error(String tag, String message, Throwable error, Pair<String, ?>... data) {
        entry(LogLevel.ERROR, message, error, data, tag).send();
    }

    public void error(String tag1, String tag2, String message, Throwable error, Pair<String, ?>... data) {
        entry(LogLevel.ERROR, message, error, data, tag1, tag2).send();
    }

    // A failure that should never happen: always reported.
    public void wtf(String tag, String message) {
        // Passing null data is handled by the null check in entry; the varargs forms always pass
        // an array, possibly empty.
        LogEntry entry = entry(LogLevel.WTF, message, null, null, tag);
        entry.alert = true;
        entry.send();
    }

    /**
     * Tags keep the given order, and data pairs with the same key keep the later value; e.g.
     * warn("Mediator", "Adapter", "m", Pair("Network", x)) yields tags [Mediator, Adapter] and
     * data {Network=x}.
     */
    private LogEntry entry(LogLevel level, String message, Throwable error, Pair<String, ?>[] data, String... tags) {
        // Defaults 0 with an explicit level keeps that level; LogEntry turns only a null level
        // into INFO.
        LogEntry entry = new LogEntry(this, message, null, level, error, null, null, 0);
        for (String tag : tags) {
            entry.withTag(tag);
        }
        if (data != null) {
            entry.putFields(data);
        }
        return entry;
    }

    // Aggregated entries wait for their key's flush; the others are written now.
    public void log(LogEntry entry) {
        // Both the key and the delay are needed; entries made by the methods above have neither,
        // so they are written at once unless the caller sets them before send.
        if (entry.aggregationKey != null && entry.aggregationDelay != null) {
            synchronized (this) {
                // Holding the logger's lock makes concurrent aggregated entries go through this
                // step one at a time.
                new FlutterCallbackTask(entry, 4, this).invoke();
            }
            return;
        }
        write(entry);
    }

    public void write(LogEntry entry) {
        // Produces e.g. "[Mediator] [Adapter] Adapter initialization failed. {Network=X,
        // Reason=Y}", the data part using LinkedHashMap's insertion order.
        StringBuilder line = new StringBuilder();
        for (LogTag tag : entry.tags) {
            line.append('[').append(tag.name).append("] ");
        }
        line.append(entry.message);
        if (!entry.data.isEmpty()) {
            line.append(' ').append(entry.data);
        }
        if (entry.error != null) {
            // The stack trace follows on its own lines after the message.
            line.append('\n').append(Log.getStackTraceString(entry.error));
        }
        // WTF entries print at Log.ASSERT priority.
        Log.println(entry.level.priority, "Tapsell", line.toString());
        // A copy taken now is iterated, so a handler added during this pass sees only later
        // entries.
        for (Function1<LogEntry, ?> handler : new ArrayList<>(handlers)) {
            handler.invoke(entry);
        }
    }
}
