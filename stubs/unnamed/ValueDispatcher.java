// Stand-in for a library holder that replays its latest value to its listener.
package unnamed;

public final class ValueDispatcher {
    public Object pendingValue;
    public ValueListener listener;
}
