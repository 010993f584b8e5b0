// Stand-in for the work ConstraintTrackingWorker delegates to: a suspending run giving the work's result.
package unnamed;

import kotlin.coroutines.Continuation;

public interface DelegatedWork {
    Object run(Continuation continuation);
}
