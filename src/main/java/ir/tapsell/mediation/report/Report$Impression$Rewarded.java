package ir.tapsell.mediation.report;

import unnamed.ImpressionReport;

// An impression report in state REWARDED.
public final class Report$Impression$Rewarded extends ImpressionReport {
    public Report$Impression$Rewarded(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
