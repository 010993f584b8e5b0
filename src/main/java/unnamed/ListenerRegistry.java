package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The diagnostics providers an error report asks for the SDK's state.
public final class ListenerRegistry {
    public final List<DiagnosticsProvider> listeners = new CopyOnWriteArrayList<>();
}
