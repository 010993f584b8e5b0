package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A call run for one caller at a time: await takes the lock (suspending while another caller holds
 * it), runs the call on its input and releases the lock.
 */
public final class AwaitingCall {
    private final Mutex lock = MutexKt.Mutex(false);
    private final Function1 call;

    public AwaitingCall(Function1 call) {
        this.call = call;
    }

    public Object await(Object input, Continuation completion) {
        AwaitContinuation frame;
        if (completion instanceof AwaitContinuation && (((AwaitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AwaitContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AwaitContinuation(this, completion);
        }
        Mutex mutex;
        switch (frame.label) {
            case 0:
                // The frame keeps the input in result and the lock while lock() suspends; the
                // frame's input field receives the resume value.
                mutex = this.lock;
                frame.result = input;
                frame.lock = mutex;
                frame.label = 1;
                if (mutex.lock(null, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.input);
                input = frame.result;
                mutex = frame.lock;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            return this.call.invoke(input);
        } finally {
            mutex.unlock(null);
        }
    }
}
