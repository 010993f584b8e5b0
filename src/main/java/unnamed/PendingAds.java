package unnamed;

import java.util.LinkedHashMap;

// Billboard ads loaded and waiting to be shown, by ad id.
public final class PendingAds {
    public final LinkedHashMap<String, AdViewContext> map = new LinkedHashMap<>();
}
