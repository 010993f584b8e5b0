package unnamed;

import java.util.Map;

public final class CallbackMaps {
    private CallbackMaps() {
    }

    // Adds a callback to the ones kept for an ad.
    public static void register(Object callbacksByAd, String adId, Object callback) {
        MapLists.getOrPutList(adId, (Map) callbacksByAd).add(callback);
    }
}
