// Stand-in for kotlinx-coroutines' internal FlowCollector.emitAllImpl (emitAll over a channel), whose frame is SuspendRunner.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendOps {
    private SuspendOps() {
    }

    /** Emits every element received from channel to sink; with consume the channel is cancelled at the end. */
    public static Object run(Object sink, Object channel, boolean consume, Continuation completion) {
        SuspendRunner frame;
        if (completion instanceof SuspendRunner && (((SuspendRunner) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendRunner) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendRunner(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        Object step = frame.result;
        FlowCollector collector;
        ReceiveChannel receiver;
        ChannelIterator iterator;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(step);
                collector = (FlowCollector) sink;
                receiver = (ReceiveChannel) channel;
                JobKt.ensureActive(frame.getContext());
                iterator = receiver.iterator();
                break;
            case 1:
            case 2:
                collector = frame.sink;
                receiver = frame.channel;
                iterator = frame.source;
                consume = frame.flag;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        boolean suspending = false;
        Throwable cause = null;
        try {
            if (label != 0) {
                ResultKt.throwOnFailure(step);
            }
            while (true) {
                Object hasNext;
                if (label == 1) {
                    hasNext = step;
                } else {
                    frame.sink = collector;
                    frame.channel = receiver;
                    frame.source = iterator;
                    frame.flag = consume;
                    frame.label = 1;
                    hasNext = iterator.hasNext(frame);
                    if (hasNext == suspended) {
                        suspending = true;
                        return suspended;
                    }
                }
                label = 0;
                if (!((Boolean) hasNext)) {
                    break;
                }
                frame.label = 2;
                if (collector.emit(iterator.next(), frame) == suspended) {
                    suspending = true;
                    return suspended;
                }
            }
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            if (consume && !suspending) {
                ChannelsKt.cancelConsumed(receiver, cause);
            }
        }
        return Unit.INSTANCE;
    }
}
