package ir.tapsell.mediation.report;

import unnamed.ImpressionReport;

// An impression report in state INITIAL.
public final class Report$Impression$Initial extends ImpressionReport {
    public Report$Impression$Initial(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
