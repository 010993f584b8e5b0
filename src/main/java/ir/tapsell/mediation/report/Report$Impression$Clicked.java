package ir.tapsell.mediation.report;

import unnamed.ImpressionReport;

// An impression report in state CLICKED.
public final class Report$Impression$Clicked extends ImpressionReport {
    public Report$Impression$Clicked(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
