// Stand-in for Compose runtime's SlotTable: groups as 5-int records (key, info, parent anchor, size,
// data anchor), a version that every write bumps, and whether a writer is open on it.
package unnamed;

public final class GroupTable {
    public int[] groups;
    public int version;
    public boolean writerActive;

    public GroupTable(int[] groups) {
        this.groups = groups;
    }
}
