package unnamed;

// The initial capacity that lets a hash map hold size entries without resizing.
public final class MapCapacity {
    private MapCapacity() {
    }

    public static int forSize(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
