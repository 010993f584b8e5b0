package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Flushes a log aggregation key when its throttled signal fires: the entries buffered under the key
 * are written once, as the key's first entry with their number under "Count" and what its report
 * builder makes of them.
 */
public final class AggregateFlushTask extends Lambda implements Function1 {
    private final Logger logger;
    private final String key;
    private final LogEntry entry;

    public AggregateFlushTask(Logger logger, String key, LogEntry entry, int kind) {
        super(1);
        this.logger = logger;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object signalValue) {
        List<LogEntry> entries;
        synchronized (logger) {
            entries = logger.pendingEntries.remove(key);
        }
        if (entries != null && !entries.isEmpty()) {
            entry.withData("Count", entries.size());
            if (entry.aggregateReport != null) {
                ErrorReport report = new ErrorReport(entries);
                entry.aggregateReport.invoke(report);
                entry.message = report.message;
                entry.data.putAll(report.data);
            }
            logger.write(entry);
        }
        return Unit.INSTANCE;
    }
}
