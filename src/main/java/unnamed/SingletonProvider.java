/*
 * Hands out one AdCache and two CacheStore instances for the whole process, each created on first
 * request and kept in a static registry field. Both stores wrap the same AdCache and differ only
 * in the constructor argument, 1 or 2.
 */
package unnamed;

public final class SingletonProvider implements ServiceProvider {

    // Each getter lazily creates its shared instance and caches it in a static field.
    public static AdCache getAdCache() {
        AdCache cache = CacheRegistry.adCache;
        if (cache == null) {
            cache = new AdCache();
            CacheRegistry.adCache = cache;
        }
        return cache;
    }

    public static CacheStore getCacheStore() {
        CacheStore store = StoreRegistry.cacheStore;
        if (store == null) {
            // The store shares the cache that getAdCache returns, creating and registering it here
            // if no getter has done so yet.
            AdCache cache = CacheRegistry.adCache;
            if (cache == null) {
                cache = new AdCache();
                CacheRegistry.adCache = cache;
            }
            store = new CacheStore(cache, 1);
            StoreRegistry.cacheStore = store;
        }
        return store;
    }

    public static CacheStore getSecondaryCacheStore() {
        CacheStore store = SecondaryStoreRegistry.secondaryCacheStore;
        if (store == null) {
            AdCache cache = CacheRegistry.adCache;
            if (cache == null) {
                cache = new AdCache();
                CacheRegistry.adCache = cache;
            }
            // Same shared cache as getCacheStore, but built with argument 2 and cached in its own
            // registry, so the two stores are separate instances.
            store = new CacheStore(cache, 2);
            SecondaryStoreRegistry.secondaryCacheStore = store;
        }
        return store;
    }
}
