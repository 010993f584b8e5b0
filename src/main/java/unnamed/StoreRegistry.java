package unnamed;

// Holds the billboard's primary CacheStore (SingletonProvider.getCacheStore).
public final class StoreRegistry {
    public static CacheStore cacheStore;

    private StoreRegistry() {
    }
}
