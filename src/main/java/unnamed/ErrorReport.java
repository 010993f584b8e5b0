package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// An error report being put together: its message, data, and the log entries that led to it.
public final class ErrorReport {
    public String message;
    public final Map<String, Object> data = new LinkedHashMap<>();
    public final List<LogEntry> logEvents;

    public ErrorReport(List<LogEntry> logEvents) {
        this.logEvents = logEvents;
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }
}
