package unnamed;

/**
 * The payload a PayloadWrapper carries; its toString is the wrapper's.
 */
public interface TraceData {
}
