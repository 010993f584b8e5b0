// Stand-in for androidx.collection's ScatterSet storage: elements and the control bytes marking
// which slots hold one (a byte below 0x80 is a full slot), eight to a word, plus one sentinel word.
package unnamed;

public final class PackedSet {
    public final Object[] elements;
    public final long[] metadata;

    public PackedSet(Object[] elements, long[] metadata) {
        this.elements = elements;
        this.metadata = metadata;
    }
}
