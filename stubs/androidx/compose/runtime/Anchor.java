// Stand-in for Compose runtime's Anchor: a group position that follows edits; Integer.MIN_VALUE once
// the group is gone.
package androidx.compose.runtime;

public final class Anchor {
    public int position;

    public Anchor(int position) {
        this.position = position;
    }
}
