// Stand-in for Compose runtime's SlotWriter, without its gap buffers: group i sits at address i and slot
// i at address i. groups holds exactly one 5-int record per group (key, info, parent anchor, size, data
// anchor) and slotValues exactly the slots, in group order.
package unnamed;

public final class SlotEditor {
    public int[] groups;
    public Object[] slotValues;
    /** The group whose slots are edited (Compose's parent). */
    public int currentGroup;
    public int currentSlot;

    public SlotEditor(int[] groups, Object[] slotValues) {
        this.groups = groups;
        this.slotValues = slotValues;
    }

    public int groupAddress(int index) {
        return index;
    }

    public int slotAddress(int index) {
        return index;
    }

    /** First slot of the group's own values, past its node, object key and aux slots (info bits 30, 29, 28). */
    public int groupStart(int[] groups, int address) {
        if (address >= groups.length / 5) {
            return slotValues.length;
        }
        return groups[address * 5 + 4] + Integer.bitCount(groups[address * 5 + 1] >>> 28);
    }

    /** First slot of the group; past the last group, the slot count. */
    public int groupEnd(int[] groups, int address) {
        return address >= groups.length / 5 ? slotValues.length : groups[address * 5 + 4];
    }

    /** Removes len slots from start; the groups after group move their data anchors back by len. */
    public void removeSlots(int start, int len, int group) {
        Object[] slots = new Object[slotValues.length - len];
        System.arraycopy(slotValues, 0, slots, 0, start);
        System.arraycopy(slotValues, start + len, slots, start, slots.length - start);
        slotValues = slots;
        for (int g = group + 1; g < groups.length / 5; g++) {
            groups[g * 5 + 4] -= len;
        }
    }
}
