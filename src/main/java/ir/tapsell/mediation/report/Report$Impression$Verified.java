package ir.tapsell.mediation.report;

import unnamed.ImpressionReport;

// An impression report in state VERIFIED.
public final class Report$Impression$Verified extends ImpressionReport {
    public Report$Impression$Verified(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
