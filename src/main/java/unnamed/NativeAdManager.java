package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The native ads shown, by ad id, with the callbacks that pass on their events.
 */
public final class NativeAdManager {
    private static final NativeAdManager instance = new NativeAdManager();

    public final Map<String, NativeAdCallbacks> ads = new ConcurrentHashMap<>();

    public static NativeAdManager getInstance() {
        return instance;
    }
}
