package unnamed;

/**
 * An element's lifecycle. The order matters: BillboardElement routes ordinal 0 to the active
 * events, 1 and 2 to the inactive events and 3 to the destroyed events.
 */
public enum LifecycleState {
    ACTIVE,
    PAUSED,
    STOPPED,
    DESTROYED
}
