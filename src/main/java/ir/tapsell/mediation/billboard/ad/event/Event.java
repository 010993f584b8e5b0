package ir.tapsell.mediation.billboard.ad.event;

/**
 * An ad event sent to the ad server (api/v1/ad/events): the ad and when it happened (epoch ms).
 * JSON names the kind in "type".
 */
public abstract class Event {
    public final String adId;
    public final long time;

    protected Event(String adId, long time) {
        this.adId = adId;
        this.time = time;
    }

    // The ad was loaded.
    public static final class Fill extends Event {
        public Fill(String adId, long time) {
            super(adId, time);
        }
    }

    // The ad was seen.
    public static final class Impression extends Event {
        public Impression(String adId, long time) {
            super(adId, time);
        }
    }

    // The user earned the ad's reward.
    public static final class Reward extends Event {
        public Reward(String adId, long time) {
            super(adId, time);
        }
    }

    // The ad's view session ended.
    public static final class Session extends Event {
        public Session(String adId, long time) {
            super(adId, time);
        }
    }
}
