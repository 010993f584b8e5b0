/*
 * Holds one shared empty int array, set once during class initialization.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntContainer(0);
        EMPTY_INTS = new int[0];
    }
}
