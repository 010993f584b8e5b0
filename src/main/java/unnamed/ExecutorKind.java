package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * One of a fixed family of executors, each constant named and numbered like an enum constant.
 */
public abstract class ExecutorKind implements Executor {
    public final String name;
    public final int ordinal;

    protected ExecutorKind(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    /** Runs block on this executor for the given target. */
    public abstract void dispatch(DispatchTarget target, Function0 block);
}
