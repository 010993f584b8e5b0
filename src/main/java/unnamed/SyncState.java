package unnamed;

// Where the server-time sync stands.
public enum SyncState {
    IDLE,
    SYNCING,
    SYNCED,
    STOPPED
}
