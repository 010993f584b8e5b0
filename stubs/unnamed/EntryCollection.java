// Stand-in for Compose runtime's Pending: the keyed groups of a recomposed parent, in slot order.
package unnamed;

import java.util.ArrayList;

public final class EntryCollection {
    public final ArrayList entries;

    public EntryCollection(ArrayList entries) {
        this.entries = entries;
    }
}
