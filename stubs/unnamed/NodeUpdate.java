// Stand-in for kotlinx.collections.immutable's ModificationResult (internal there): the node a put
// produced and how much the map's size changed (1 for a new key, 0 for a replaced value).
package unnamed;

public final class NodeUpdate {
    public HashArrayNode node;
    public final int sizeDelta;

    public NodeUpdate(HashArrayNode node, int sizeDelta) {
        this.node = node;
        this.sizeDelta = sizeDelta;
    }
}
