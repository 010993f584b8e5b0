package unnamed;

/**
 * When something in an ad happens (an element appears or disappears, a custom callback runs):
 * relative to an element event, relative to a video event, or at an exact time (the subclasses
 * in billboard.ad.draw.timing). targetId names the trigger; JSON names the kind in "type".
 */
public abstract class TriggerTime {
    public final String targetId;

    protected TriggerTime(String targetId) {
        this.targetId = targetId;
    }
}
