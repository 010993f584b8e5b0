package unnamed;

// What showing a billboard ad needs: the ads waiting to be shown, the context, the renderer and
// the ad cache.
public final class AdHolder {
    public final PendingAds pending;
    public final Object context;
    public final Object adPreferences;
    public final Object adCache;

    public AdHolder(PendingAds pending, Object context, Object adPreferences, Object adCache) {
        this.pending = pending;
        this.context = context;
        this.adPreferences = adPreferences;
        this.adCache = adCache;
    }
}
