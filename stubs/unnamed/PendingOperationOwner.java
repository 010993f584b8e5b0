// Stand-in for Compose runtime's CompositionImpl, the host of recompose scopes: it decides what an
// invalidation does and learns when a scope is released.
package unnamed;

public abstract class PendingOperationOwner {
    /** Set when a scope of this owner is released. */
    public boolean needsCleanup;

    public abstract ScheduleDecision handleEvent(PendingOperation scope, Object instance);
}
