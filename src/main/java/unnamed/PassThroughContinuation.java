package unnamed;

public final class PassThroughContinuation extends wt {
    public PassThroughContinuation(ut utVar, nu context) {
        super(utVar, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xy.L(obj);
        return obj;
    }
}
