// Stand-in for media3's decoder Buffer: a buffer with flags that clear() resets.
package unnamed;

public abstract class BaseBuffer {
    public int flags;

    public void clear() {
        flags = 0;
    }
}
