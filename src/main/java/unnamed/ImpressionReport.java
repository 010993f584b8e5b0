package unnamed;

import ir.tapsell.mediation.report.Report;

// An impression report; its JSON names the impression's state in "state".
public abstract class ImpressionReport extends Report {
    protected ImpressionReport(String zoneId, String adId) {
        super(zoneId, adId);
    }
}
