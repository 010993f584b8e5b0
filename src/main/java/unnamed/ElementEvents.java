package unnamed;

// The element events of the billboard ads kept in one AdCache (ViewCache.elementEvents).
public final class ElementEvents extends TriggerMapHolder {
    public final AdCache adCache;

    public ElementEvents(AdCache adCache) {
        this.adCache = adCache;
    }
}
