package unnamed;

import java.util.Map;

// Adds the SDK's state to an error report.
public interface DiagnosticsProvider {
    Map collect();
}
