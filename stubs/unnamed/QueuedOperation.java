// Stand-in for an operation waiting in a library queue.
package unnamed;

public final class QueuedOperation {
    public final Runnable action;

    public QueuedOperation(Runnable action) {
        this.action = action;
    }
}
