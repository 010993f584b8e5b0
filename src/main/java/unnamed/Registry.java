package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// The listener of each shown ad, by ad id, next to the cache whose events reach them.
public final class Registry {
    public final Object cache;
    private final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();

    public Registry(Object cache) {
        this.cache = cache;
    }

    public void put(String adId, Object listener) {
        listeners.put(adId, listener);
    }
}
