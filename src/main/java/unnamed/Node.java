package unnamed;

/**
 * A node that a NodeVisitor visits.
 */
public interface Node {
}
