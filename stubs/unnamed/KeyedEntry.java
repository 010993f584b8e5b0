// Stand-in for Compose runtime's KeyInfo: a group's key and its optional object key.
package unnamed;

public final class KeyedEntry {
    public final int key;
    public final Object objectKey;

    public KeyedEntry(int key, Object objectKey) {
        this.key = key;
        this.objectKey = objectKey;
    }
}
