/*
 * Pairs a TriggerMapHolder with an AdCache in two final fields, set once in the constructor and
 * never changed.
 */
package ir.tapsell.mediation.billboard.ad.element;

import unnamed.AdCache;
import unnamed.TriggerMapHolder;

public final class ElementDependencies {
    public final TriggerMapHolder registry;
    public final AdCache store;

    public ElementDependencies(TriggerMapHolder triggerMapHolder, AdCache adCache) {
        this.registry = triggerMapHolder;
        this.store = adCache;
    }
}
