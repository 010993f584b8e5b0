// Stand-in for androidx.collection's MutableScatterMap as Compose fills it: open addressing over
// parallel key and value arrays, written by the caller at the slot findInsertIndex returns.
package unnamed;

public final class OpenHashMap {
    public Object[] keys;
    public Object[] values;

    public OpenHashMap(int expectedSize) {
        int capacity = 8;
        while (capacity < expectedSize * 2) {
            capacity <<= 1;
        }
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    // The slot holding key, or the complement of the free slot it belongs in. A full table grows first.
    public int findInsertIndex(Object key) {
        while (true) {
            int mask = keys.length - 1;
            int start = (key.hashCode() * 0x9E3779B9) >>> 16 & mask;
            for (int i = 0; i <= mask; i++) {
                int slot = (start + i) & mask;
                Object present = keys[slot];
                if (present == null) {
                    return ~slot;
                }
                if (present.equals(key)) {
                    return slot;
                }
            }
            grow();
        }
    }

    private void grow() {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        keys = new Object[oldKeys.length * 2];
        values = new Object[oldKeys.length * 2];
        for (int i = 0; i < oldKeys.length; i++) {
            if (oldKeys[i] == null) {
                continue;
            }
            int slot = ~findInsertIndex(oldKeys[i]);
            keys[slot] = oldKeys[i];
            values[slot] = oldValues[i];
        }
    }
}
