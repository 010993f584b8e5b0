package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapLists {
    private MapLists() {
    }

    // The list under key, made empty on first use.
    public static <T> List<T> getOrPutList(String key, Map<String, List<T>> map) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }
}
