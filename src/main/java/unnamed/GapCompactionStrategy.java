/*
 * Slot operation that drops the trailing slots of the writer's current group, first detaching any
 * PendingOperation stored there, then keeping currentSlot aligned.
 */
package unnamed;

public final class GapCompactionStrategy extends SlotOperation {
    /**
     * Shared instance configured with one int argument and no object arguments.
     */
    public static final GapCompactionStrategy INSTANCE = new GapCompactionStrategy(1, 0, 2);

    public GapCompactionStrategy(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override
    public final String getSlotName(int index) {
        if (index == 0) {
            return "count";
        }
        return super.getSlotName(index);
    }

    // Releases and removes the last "count" slots of the current group.
    @Override
    public final void compact(OperationArgs args, NodeApplier applier, SlotEditor writer, RememberTracker rememberManager) {
        int count = args.getInt(0);
        int group = writer.currentGroup;
        int start = writer.groupStart(writer.groups, writer.groupAddress(group));
        int end = writer.groupEnd(writer.groups, writer.groupAddress(group + 1));
        // Starts at max(start, end - count), so a count larger than the group only touches the
        // group's own slots; with count <= 0 the loop is empty and the check below fails.
        for (int index = Math.max(start, end - count); index < end; index++) {
            Object slot = writer.slotValues[writer.slotAddress(index)];
            if (slot instanceof PendingOperation) {
                ((PendingOperation) slot).detach();
            }
        }
        Checks.check(count > 0);
        int currentGroup = writer.currentGroup;
        int groupStart = writer.groupStart(writer.groups, writer.groupAddress(currentGroup));
        int removeStart = writer.groupEnd(writer.groups, writer.groupAddress(currentGroup + 1)) - count;
        Checks.check(removeStart >= groupStart);
        writer.removeSlots(removeStart, count, currentGroup);
        int currentSlot = writer.currentSlot;
        // A cursor inside or past the group moves back by count, e.g. group slots 10 to 19 with
        // count 3 remove 17 to 19 and move a cursor at 20 to 17.
        if (currentSlot >= groupStart) {
            writer.currentSlot = currentSlot - count;
        }
    }
}
