// Stand-in for androidx.core's ActivityRecreator posted steps: 1 records the activity token on the
// callbacks, 2 unregisters the callbacks from the application. The flag is not used by either.
package unnamed;

import android.app.Application;

public final class TaskRunnable implements Runnable {
    private final Object target;
    private final int kind;
    private final Object argument;

    public TaskRunnable(Object target, int kind, Object argument, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RecreateLifecycleCallbacks) target).token = argument;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) argument);
        }
    }
}
