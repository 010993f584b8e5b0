/*
 * A coroutine state machine for one suspending call. handle stores the value in state, runs step,
 * and records the step's result as state.outcome. If step suspends, the frame keeps the state
 * object at label 1. On resumption the call takes the result from the frame, rethrows it if it is
 * a failure, and records it the same way.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

/**
 * Runs a suspending step on (value, flag) and records the value and its outcome in its state.
 */
public final class ProcessHandler {
    public final ProcessState state = new ProcessState();
    private final Function3 step;

    public ProcessHandler(Function3 step) {
        this.step = step;
    }

    public Object handle(Object value, boolean flag, Continuation completion) {
        ProcessContinuation frame;
        // A frame is reused only when it is this handler's own kind and has its high bit set,
        // which marks a resumption. Subtracting the bit restores the saved label.
        if (completion instanceof ProcessContinuation && (((ProcessContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ProcessContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ProcessContinuation(this, completion);
        }
        ProcessState current;
        Object outcome;
        switch (frame.label) {
            case 0:
                current = this.state;
                current.value = value;
                // Kept in the frame because no locals survive a suspension, so the resumed call
                // records the outcome on the same state object.
                frame.L$0 = current;
                frame.label = 1;
                outcome = this.step.invoke(value, flag, frame);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                current = frame.L$0;
                outcome = frame.result;
                ResultKt.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        current.outcome = outcome;
        return outcome;
    }
}
