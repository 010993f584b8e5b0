/*
 * Holds a trigger tied to a video element's playback: targetId is passed up to TriggerTime,
 * elementId names the video and event the playback point to wait for.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

import unnamed.TriggerTime;
import unnamed.VideoEvent;

// Fires when the video element elementId reaches event.
public final class TriggerTime$VideoRelative extends TriggerTime {
    public final String elementId;
    public final VideoEvent event;

    public TriggerTime$VideoRelative(String targetId, String elementId, VideoEvent event) {
        super(targetId);
        this.elementId = elementId;
        this.event = event;
    }
}
