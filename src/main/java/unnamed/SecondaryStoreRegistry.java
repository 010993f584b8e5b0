package unnamed;

// Holds the billboard's secondary CacheStore (SingletonProvider.getSecondaryCacheStore).
public final class SecondaryStoreRegistry {
    public static CacheStore secondaryCacheStore;

    private SecondaryStoreRegistry() {
    }
}
