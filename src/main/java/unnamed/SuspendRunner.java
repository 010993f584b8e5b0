/*
 * Holds the state of SuspendOps.run between suspensions: the channel, its iterator, the flow
 * collector, a flag, the last result and the resume label live in fields so that run can continue
 * where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendRunner extends ContinuationImpl {
    public ReceiveChannel channel;
    public ChannelIterator source;
    public FlowCollector sink;
    public boolean flag;
    public Object result;
    public int label;

    public SuspendRunner(Continuation handle) {
        super(handle);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption before run is re-entered
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.run(null, null, false, this);
    }
}
