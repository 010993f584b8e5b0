// Stand-in for Compose runtime's global snapshot state: the lock and the ids of open snapshots.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class SnapshotState {
    public static final Object lock = new Object();
    public static SnapshotIdSet openIds = SnapshotIdSet.EMPTY;

    private SnapshotState() {
    }
}
