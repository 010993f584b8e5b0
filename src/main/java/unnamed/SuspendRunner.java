package unnamed;

public final class SuspendRunner extends BaseContinuation {
    public SuspendChannel channel;
    public SuspendSource source;
    public SuspendSink sink;
    public boolean flag;
    public Object result;
    public int label;

    public SuspendRunner(ContinuationHandle handle) {
        super(handle);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this call as a resumption. result holds the value it resumes
        // with.
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.run(null, null, false, this);
    }
}
