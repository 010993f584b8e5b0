package unnamed;

/**
 * What a block handed to ExecutorKind.dispatch is run for.
 */
public interface DispatchTarget {
}
