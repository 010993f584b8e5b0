// Stand-in for Compose runtime's Anchor: a group position that follows edits; Integer.MIN_VALUE once
// the group is gone.
package unnamed;

public final class ListItem {
    public int position;

    public ListItem(int position) {
        this.position = position;
    }
}
