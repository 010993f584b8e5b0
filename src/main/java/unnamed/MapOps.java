/*
 * Static wrapper that stores one entry with Map.put, replacing any earlier value.
 */
package unnamed;

import java.util.Map;

public final class MapOps {
    private MapOps() {
    }

    public static <K, V> void putEntry(Map<K, V> map, K key, V value) {
        map.put(key, value);
    }
}
