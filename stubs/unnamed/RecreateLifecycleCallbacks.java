// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: watches the activity being
// recreated so that an old instance that is destroyed without being started also gets stopped.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    Object token;
    private Activity recreatedActivity;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.recreatedActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (recreatedActivity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Unlike androidx, which also saves the recreated activity's hash code in the constructor
        // and passes it here, so that only that activity gets the stop, this stub keeps and passes
        // no hash code.
        if (destroyed && !stopQueued && !started && RecreateHelper.queueStop(token, activity)) {
            stopQueued = true;
            token = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (recreatedActivity == activity) {
            recreatedActivity = null;
            destroyed = true;
        }
    }
}
