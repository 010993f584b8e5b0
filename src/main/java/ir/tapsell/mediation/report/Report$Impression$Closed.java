package ir.tapsell.mediation.report;

import unnamed.ImpressionReport;

// An impression report in state CLOSED.
public final class Report$Impression$Closed extends ImpressionReport {
    public Report$Impression$Closed(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
