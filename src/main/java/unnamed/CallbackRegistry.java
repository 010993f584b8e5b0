package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The registered callbacks of loaded billboard ads, by ad id (CallbackHandler): each entry is a
 * kotlin Function1 given the clicked element's tag (clickCallbacks) or the ad id. adStates,
 * adTimers and adReports hold the ads' callback states, timers and pending reports.
 */
public final class CallbackRegistry {
    public final LinkedHashMap<String, List<Object>> clickCallbacks = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> closureCallbacks = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> failureCallbacks = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> impressionCallbacks = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> adStates = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> adTimers = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> adReports = new LinkedHashMap<>();

    // The ad expired: all of it goes.
    public void remove(String adId) {
        for (LinkedHashMap<String, ?> map : List.of(clickCallbacks, closureCallbacks, failureCallbacks, impressionCallbacks,
                adStates, adTimers, adReports)) {
            synchronized (map) {
                map.remove(adId);
            }
        }
    }
}
