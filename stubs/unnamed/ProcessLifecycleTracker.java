// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: counts of started and resumed activities,
// and whether the process-wide pause and stop have gone out.
package unnamed;

public final class ProcessLifecycleTracker {
    public final EventRegistry registry = new EventRegistry();
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
