// Stand-in for Compose runtime's change-list Operation: a slot-table edit with its int and object
// argument counts.
package unnamed;

public abstract class SlotOperation {
    public final int intCount;
    public final int objectCount;

    /** kind tells apart the operations that share this base; the base itself does not use it. */
    public SlotOperation(int intCount, int objectCount, int kind) {
        this.intCount = intCount;
        this.objectCount = objectCount;
    }

    public String getSlotName(int index) {
        return "IntParameter(" + index + ")";
    }

    public abstract void compact(OperationArgs args, NodeApplier applier, SlotEditor writer, RememberTracker rememberManager);
}
