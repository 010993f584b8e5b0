package unnamed;

import java.util.List;

public final class ListUpdates {
    private ListUpdates() {
    }

    // Registers a callback entry in an ad's list.
    public static <T> void update(List<T> list, T entry) {
        list.add(entry);
    }
}
