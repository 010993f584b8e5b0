// Stand-in for a library dispatcher that runs its pending work when its posted task comes.
package unnamed;

public final class PendingDispatcher {
    public Runnable pending;

    public static void dispatch(PendingDispatcher dispatcher) {
        Runnable work = dispatcher.pending;
        dispatcher.pending = null;
        if (work != null) {
            work.run();
        }
    }
}
