package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * One log line being built: message, tags, data and error, then send(). alert asks the error
 * reporter to report it, track keeps it as context for the next report.
 */
public final class LogEntry {
    public final Logger logger;
    public final LogLevel level;
    public final List<LogTag> tags = new ArrayList<>();
    public final Map<String, Object> data = new LinkedHashMap<>();
    public String message;
    public Throwable error;
    public boolean alert;
    public boolean track;
    // Entries with both set are collected per key and flushed together after the delay.
    public String aggregationKey;
    public Long aggregationDelay;
    // Fills the report of the entries flushed together (TaggedLambda 10 for a proxy's failures).
    public Function1<ErrorReport, ?> aggregateReport;

    // The Kotlin defaults constructor: bits of defaults mark the arguments left at their defaults.
    public LogEntry(Logger logger, String message, LogTag[] tags, LogLevel level, Throwable error,
                    Map<String, Object> data, String aggregationKey, int defaults) {
        this.logger = logger;
        this.level = (defaults & 4) != 0 || level == null ? LogLevel.INFO : level;
        this.message = message;
        if (tags != null) {
            setTags(tags);
        }
        this.error = error;
        if (data != null) {
            this.data.putAll(data);
        }
        this.aggregationKey = aggregationKey;
    }

    public void setTags(LogTag[] newTags) {
        tags.clear();
        for (LogTag tag : newTags) {
            tags.add(tag);
        }
    }

    public void withTag(String tag) {
        tags.add(new LogTag(tag));
    }

    public void withData(String key, Object value) {
        data.put(key, value);
    }

    public void putFields(Pair<String, ?>[] fields) {
        for (Pair<String, ?> field : fields) {
            data.put(field.getFirst(), field.getSecond());
        }
    }

    public void send() {
        logger.log(this);
    }
}
