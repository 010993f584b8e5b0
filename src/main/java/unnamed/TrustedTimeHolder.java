package unnamed;

// The server-time sync behind the clock.
public final class TrustedTimeHolder {
    public final TimeSyncTask syncTask = new TimeSyncTask();
}
