/*
 * Holds a trigger tied to another element's lifecycle: targetId is passed up to TriggerTime, while
 * elementId and event choose which change of which element fires it.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

import unnamed.TriggerTime;

// Fires when the element elementId appears, is clicked or disappears.
public final class TriggerTime$ElementRelative extends TriggerTime {
    /**
     * The three element changes such a trigger can wait on.
     */
    public enum Event {
        APPEARED,
        CLICKED,
        DISAPPEARED
    }

    public final String elementId;
    public final Event event;

    public TriggerTime$ElementRelative(String targetId, String elementId, Event event) {
        super(targetId);
        this.elementId = elementId;
        this.event = event;
    }
}
