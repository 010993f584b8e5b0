package unnamed;

import java.util.LinkedHashMap;

// A legacy banner's host: the signal of each banner event, by name.
public final class BannerAdHost {
    public final LinkedHashMap<String, Signal> signals = new LinkedHashMap<>();
}
