package unnamed;

/**
 * The last value a ProcessHandler handled and the outcome its step gave.
 */
public final class ProcessState {
    public Object value;
    public Object outcome;
}
