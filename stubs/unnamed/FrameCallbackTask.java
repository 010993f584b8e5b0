// Stand-in for Compose UI's frame callback: resumes the awaiting coroutine with onFrame's result.
package unnamed;

import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    private final CancellableContinuation continuation;
    private final Function1 onFrame;

    public FrameCallbackTask(CancellableContinuation continuation, Function1 onFrame) {
        this.continuation = continuation;
        this.onFrame = onFrame;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = onFrame.invoke(frameTimeNanos);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        continuation.resumeWith(result);
    }
}
