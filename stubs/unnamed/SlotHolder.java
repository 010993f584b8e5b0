// Stand-in for a holder of four values (the sqflite plugin's BatchOperationResult and the event holders
// merged with it); kind and flag told the merged classes apart and the slots do not depend on them.
package unnamed;

public final class SlotHolder implements CallResult {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public SlotHolder(int kind, boolean flag) {
    }
}
