package unnamed;

public final class AwaitContinuation extends SuspendFrame {
    public Object input;
    public int label;
    public final AwaitingCall owner;
    public Object result;
    public CoroutineLock lock;

    public AwaitContinuation(AwaitingCall owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Sets the top bit of label before re-entering await with this frame. The lower bits keep the
     * stored label.
     */
    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
