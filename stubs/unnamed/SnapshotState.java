// Stand-in for Compose runtime's global snapshot state: the lock and the ids of open snapshots.
package unnamed;

public final class SnapshotState {
    public static final Object lock = new Object();
    public static SnapshotScope openIds = SnapshotScope.EMPTY;

    private SnapshotState() {
    }
}
