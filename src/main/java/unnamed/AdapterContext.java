package unnamed;

/**
 * Given to an adapter initializer when it builds its component.
 */
public final class AdapterContext {
}
