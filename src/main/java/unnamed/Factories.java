package unnamed;

import java.util.LinkedHashMap;

// Native ad containers made for requests, by request id.
public final class Factories {
    public final LinkedHashMap<String, AdContainerView> map = new LinkedHashMap<>();
}
