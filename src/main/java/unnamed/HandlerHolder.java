package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.CallbackHandler;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerScheduler;

// Holds the billboard's CallbackHandler and its TriggerScheduler.
public final class HandlerHolder {
    public static CallbackHandler callbackHandler;
    private static TriggerScheduler triggerScheduler;

    private HandlerHolder() {
    }

    // Works on the shared AdCache, the elements' event registry and the billboard's preferences.
    public static synchronized TriggerScheduler getTriggerScheduler() {
        if (triggerScheduler == null) {
            ElementEvents events = ViewCache.elementEvents;
            if (events == null) {
                events = new ElementEvents(SingletonProvider.getAdCache());
                ViewCache.elementEvents = events;
            }
            triggerScheduler = new TriggerScheduler(SingletonProvider.getAdCache(), events, CoreHolder.preferences, new TimerManager());
        }
        return triggerScheduler;
    }
}
