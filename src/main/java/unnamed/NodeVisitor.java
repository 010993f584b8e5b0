/*
 * Abstract visitor with a single callback, visit, which subclasses implement to act on each Node
 * passed to them.
 */
package unnamed;

public abstract class NodeVisitor {
    public abstract void visit(Node node);
}
