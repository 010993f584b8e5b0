// Stand-in for Compose runtime's Applier (only the type is used here).
package unnamed;

public interface NodeApplier {
}
