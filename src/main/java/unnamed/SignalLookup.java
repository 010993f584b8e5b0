package unnamed;

import java.util.Map;

public final class SignalLookup {
    private SignalLookup() {
    }

    // The signal registered under name; an unknown name is a programming error.
    public static Signal require(String name, Map<String, Signal> signals) {
        Signal signal = signals.get(name);
        if (signal == null) {
            throw new IllegalStateException("No signal registered for " + name);
        }
        return signal;
    }
}
