/*
 * Counts started activities to turn per-activity start and stop callbacks into app-wide open and
 * close events, keeping the lifecycle notifier's foreground flag in step with that count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ir.tapsell.mediation.MediatorEvent;

/**
 * Follows the app's activities: the app opens when its first activity starts and closes when its
 * last one stops. Both are raised as lifecycle events, and an opening calls the lifecycle observers.
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LifecycleNotifier lifecycle = new LifecycleNotifier();
    private int startedActivities;

    /**
     * Callbacks are registered only when the application context is an Application; otherwise none
     * arrive and the count stays at zero.
     */
    public AppLifecycleTracker(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old count, so only the 0 to 1 step opens the app: two
        // activities starting give counts 1 and 2 but raise APP_OPENED once, before the foreground
        // flag is set.
        if (startedActivities++ == 0) {
            FlutterCache.eventDispatcher().raise(CoreHolder.eventSource(), new EventData(EventData.Kind.LIFECYCLE, MediatorEvent.APP_OPENED));
            lifecycle.setForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives for an activity
        // started before registration; closing clears the foreground flag before raising
        // APP_CLOSED.
        if (startedActivities > 0 && --startedActivities == 0) {
            lifecycle.setForeground(false);
            FlutterCache.eventDispatcher().raise(CoreHolder.eventSource(), new EventData(EventData.Kind.LIFECYCLE, MediatorEvent.APP_CLOSED));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
