package unnamed;

import java.util.LinkedHashMap;

// Which of the queried apps are installed, by package name.
public final class AppFlagMap extends LinkedHashMap<String, Boolean> {
    public AppFlagMap build() {
        AppFlagMap copy = new AppFlagMap();
        copy.putAll(this);
        return copy;
    }
}
