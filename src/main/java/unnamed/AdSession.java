package unnamed;

// An ad shown by a host, which releases it by id when the session ends.
public final class AdSession {
    public interface Host {
        void release(String adId);
    }

    public final Host adHost;
    public final String adId;

    public AdSession(Host adHost, String adId) {
        this.adHost = adHost;
        this.adId = adId;
    }
}
