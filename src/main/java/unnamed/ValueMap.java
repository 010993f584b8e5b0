package unnamed;

import java.util.LinkedHashMap;

// The values of a config, by key, as parsed from JSON.
public final class ValueMap extends LinkedHashMap<String, Object> {
}
