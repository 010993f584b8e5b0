package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: activity is the one in front (null when none), listeners run
 * once when an activity comes to the front. A new activity asks for the user's consent when it
 * comes to the front (ConsentLauncher mode 1).
 */
public final class ActivitySupervisor implements Application.ActivityLifecycleCallbacks {
    public volatile Activity activity;
    public final ActivityListeners listeners = new ActivityListeners();
    public ActivityHolder consent;

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        if (consent != null) {
            new ConsentLauncher(consent, created, 1).invoke();
        }
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity = resumed;
        listeners.fire();
    }

    @Override
    public void onActivityPaused(Activity paused) {
        if (activity == paused) {
            activity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (activity == destroyed) {
            activity = null;
        }
    }
}
