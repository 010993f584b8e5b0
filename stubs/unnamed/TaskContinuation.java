// Stand-in for the Play services continuation that hands the created TrustedTimeClient on (a failed
// creation fails the next task too).
package unnamed;

public final class TaskContinuation implements PendingTask.Continuation {
    // The library's lambda index; this is its only case here.
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) {
        return task.getResult();
    }
}
