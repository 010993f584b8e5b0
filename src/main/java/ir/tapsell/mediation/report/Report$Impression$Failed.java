package ir.tapsell.mediation.report;

import unnamed.ImpressionReport;

// An impression report in state FAILED.
public final class Report$Impression$Failed extends ImpressionReport {
    public Report$Impression$Failed(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
