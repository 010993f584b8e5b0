package unnamed;

// Holds the billboard's AdCacheWatcher.
public final class WatcherHolder {
    public static AdCacheWatcher watcher;

    private WatcherHolder() {
    }
}
