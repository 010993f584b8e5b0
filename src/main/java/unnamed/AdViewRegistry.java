package unnamed;

import java.util.LinkedHashMap;

// The billboard native elements on screen, by ad id.
public final class AdViewRegistry {
    public final LinkedHashMap<String, BillboardElement> viewsByAdId = new LinkedHashMap<>();
}
