// Stand-in for Compose runtime's Recomposer: the state its frame clock and its effect job share
// under one lock.
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecomposerHolder {
    public final Object lock = new Object();
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    public Throwable closeCause;
    public Job job;
    public boolean closed;
    // The runner waiting for work to do.
    public CancellableContinuation pendingContinuation;

    // Call with lock held: hands out the waiting runner, or cancels it once shutting down.
    public CancellableContinuation takeFrameContinuation() {
        CancellableContinuation continuation = pendingContinuation;
        pendingContinuation = null;
        if (continuation != null && ((RecomposerState) state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
            continuation.cancel(null);
            return null;
        }
        return continuation;
    }
}
