// Stand-in for androidx.collection's MutableIntList: an int list with an initial capacity.
package unnamed;

public final class IntContainer {
    public int[] content;

    public IntContainer(int initialCapacity) {
        this.content = new int[initialCapacity];
    }
}
