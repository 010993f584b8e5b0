// Stand-in for Compose runtime's SlotTableGroup: one group of a table, seen at a table version.
package unnamed;

public final class GroupHandle {
    public final GroupTable table;
    public final int group;
    public final int version;

    public GroupHandle(GroupTable table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }
}
