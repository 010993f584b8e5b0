// Stand-in for a library holder that hands one pending item to its listener, then forgets it.
package unnamed;

public final class ClickDispatcher {
    public Object pendingItem;
    public ValueListener listener;
}
