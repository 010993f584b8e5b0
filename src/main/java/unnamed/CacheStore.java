package unnamed;

import java.util.LinkedHashMap;

/**
 * Per-ad entries kept while an ad lives, dropped when it expires (TaggedLambda 11, 28): the primary
 * store (kind 1) holds the views of ads on screen, the secondary store (kind 2) the mediation
 * request id of each loaded ad not shown yet.
 */
public final class CacheStore {
    public final AdCache adCache;
    public final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    public CacheStore(AdCache adCache, int kind) {
        this.adCache = adCache;
    }
}
