/*
 * Holds the state an owner keeps per operation: flags, an anchor, a listener, a transformer and a
 * callback target. dispatch forwards events to the owner and falls back to IGNORED, and detach
 * clears the links and marks the owner as needing cleanup.
 */
package unnamed;

import androidx.compose.runtime.Anchor;

public final class PendingOperation {
    public PendingOperationOwner owner;
    public int flags;
    public Anchor pendingInfo;
    public OperationListener listener;
    public OperationTransformer transformer;
    public int index;
    public CallbackTarget callbackTarget;

    public PendingOperation(PendingOperationOwner owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        PendingOperationOwner currentOwner = this.owner;
        // Active means still owned and anchored, with Integer.MIN_VALUE treated as an anchor
        // position that is not valid.
        return (currentOwner == null || this.pendingInfo == null || this.pendingInfo.position == Integer.MIN_VALUE) ? false : true;
    }

    public final ScheduleDecision dispatch(Object event) {
        ScheduleDecision result = null;
        PendingOperationOwner currentOwner = this.owner;
        if (currentOwner != null) {
            result = currentOwner.handleEvent(this, event);
        }
        return result != null ? result : ScheduleDecision.IGNORED;
    }

    public final void detach() {
        PendingOperationOwner currentOwner = this.owner;
        if (currentOwner != null) {
            currentOwner.needsCleanup = true;
        }
        this.owner = null;
        this.listener = null;
        this.callbackTarget = null;
    }

    public final void setPendingFlag(boolean pending) {
        // Bit 32 holds the pending flag, and -33 equals ~32, so clearing keeps every other bit.
        // For example, flags 36 becomes 4.
        this.flags = pending ? flags | 32 : flags & -33;
    }
}
