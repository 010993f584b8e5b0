/*
 * Runs work on the Android main thread. execute posts each runnable to a Handler on the main
 * looper, wrapped in MultiCaseRunnable. dispatch sends a Function0 down the same path and ignores
 * its target.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThreadExecutor extends ExecutorKind {
    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        // A new Handler is created on each call. post is asynchronous, so execute returns before
        // the runnable runs, even when it is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new MultiCaseRunnable(runnable, 17, this));
    }

    @Override
    public final void dispatch(DispatchTarget target, Function0 block) {
        execute(block::invoke);
    }

    public MainThreadExecutor(String name, int ordinal) {
        super(name, ordinal);
    }
}
