package ir.tapsell.mediation.billboard.ad.draw.timing;

import unnamed.TimeSource;
import unnamed.TriggerTime;

// Fires once its clock has run for timeSource.
public final class TriggerTime$Exact extends TriggerTime {
    public final TimeSource timeSource;

    public TriggerTime$Exact(String targetId, TimeSource timeSource) {
        super(targetId);
        this.timeSource = timeSource;
    }
}
