package unnamed;

public abstract class BinarySuspendLambda extends hs1 implements im0 {
    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final String toString() {
        // With no completion set, toString goes through iq1.a instead of the superclass.
        if (getCompletion() == null) {
            dq1.a.getClass();
            return iq1.a(this);
        }
        return super.toString();
    }

    public BinarySuspendLambda(ut utVar) {
        super(utVar);
    }
}
