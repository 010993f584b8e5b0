/*
 * Turns signal values into EventManager calls. kind, fixed per instance, decides whether an
 * invocation flushes queued events or wraps its input with a wall-clock timestamp as an
 * impression, reward, session or fill event.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.billboard.ad.event.EventManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Feeds the EventManager: case 0 is its debouncer firing (send), 1 to 4 turn an ad's impression,
 * reward, session end and load into events.
 */
public final class EventCallback implements Function1<Object, Unit> {
    public final EventManager eventManager;
    public final int kind;

    public EventCallback(EventManager eventManager, int kind) {
        this.eventManager = eventManager;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object input) {
        // Wall-clock milliseconds, read once per call; case 0 does not use it.
        long now = System.currentTimeMillis();
        switch (kind) {
            case 0:
                eventManager.send();
                break;
            case 1:
                eventManager.add(new Event.Impression((String) input, now));
                break;
            case 2:
                eventManager.add(new Event.Reward((String) input, now));
                break;
            case 3:
                eventManager.add(new Event.Session((String) input, now));
                break;
            // Kind 4 and any unlisted kind land here and need an AdViewContext input. Cases 1 to 3
            // need a String ad id, and any other input type throws ClassCastException.
            default:
                eventManager.add(new Event.Fill(((AdViewContext) input).adId, now));
                break;
        }
        return Unit.INSTANCE;
    }
}
