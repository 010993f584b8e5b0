package ir.tapsell.mediation.report;

/**
 * A mediation report about one ad: fills, refills, revenue, and impressions in their states
 * (ImpressionReport). Its JSON names the kind in "type" (TypeAdapterRegistry).
 */
public abstract class Report {
    public final String zoneId;
    public final String adId;

    protected Report(String zoneId, String adId) {
        this.zoneId = zoneId;
        this.adId = adId;
    }

    public static final class Fill extends Report {
        public Fill(String zoneId, String adId) {
            super(zoneId, adId);
        }
    }

    public static final class Refill extends Report {
        public Refill(String zoneId, String adId) {
            super(zoneId, adId);
        }
    }

    public static final class Revenue extends Report {
        public final double value;
        public final String currency;

        public Revenue(String zoneId, String adId, double value, String currency) {
            super(zoneId, adId);
            this.value = value;
            this.currency = currency;
        }
    }
}
