package unnamed;

import java.util.LinkedHashMap;

// The ad config of each zone, by zone id.
public final class ConfigHolder {
    public final LinkedHashMap<String, AdEntry> entries = new LinkedHashMap<>();
}
