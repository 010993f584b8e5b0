// Stand-in for Compose runtime's SnapshotIdSet: an immutable set of snapshot ids.
package unnamed;

import java.util.BitSet;

public final class SnapshotScope {
    public static final SnapshotScope EMPTY = new SnapshotScope(new BitSet());

    private final BitSet ids;

    private SnapshotScope(BitSet ids) {
        this.ids = ids;
    }

    public SnapshotScope plus(int id) {
        if (ids.get(id)) {
            return this;
        }
        BitSet copy = (BitSet) ids.clone();
        copy.set(id);
        return new SnapshotScope(copy);
    }
}
