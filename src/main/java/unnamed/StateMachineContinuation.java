package unnamed;

public final class StateMachineContinuation extends wt {
    public ct1 L$0;
    public am0 L$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;

    public StateMachineContinuation(ut utVar) {
        super(utVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping the low bits, then re-enters zs2.J with this object.
        this.label |= Integer.MIN_VALUE;
        return zs2.J(null, false, false, null, this);
    }
}
