package unnamed;

// SingletonProvider's name for UiUtils's shared holders: its adCache is UiUtils.adCache.
public abstract class CacheRegistry extends UiUtils {
    private CacheRegistry() {
    }
}
