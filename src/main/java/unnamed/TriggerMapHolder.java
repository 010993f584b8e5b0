package unnamed;

import java.util.LinkedHashMap;

/**
 * Element events of every ad: per ad id, a signal carrying the tag of the element that became
 * active, inactive, destroyed, appeared, disappeared, failed to show or was clicked (see
 * BillboardUtils.channelFor). ElementEvents is the shared instance's class.
 */
public abstract class TriggerMapHolder {
    public final LinkedHashMap<String, Signal> activeEvents = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> inactiveEvents = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> destroyedEvents = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> appearedEvents = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> disappearedEvents = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> showFailedEvents = new LinkedHashMap<>();
    public final LinkedHashMap<String, Signal> clickEvents = new LinkedHashMap<>();
}
