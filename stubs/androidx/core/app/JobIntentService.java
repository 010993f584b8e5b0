// Stand-in for androidx.core's JobIntentService, for its WorkEnqueuer.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Unlike androidx, this JobIntentService does not extend Service.
 */
public abstract class JobIntentService {
    public abstract static class WorkEnqueuer {
        public final ComponentName mComponentName;

        public WorkEnqueuer(ComponentName componentName) {
            this.mComponentName = componentName;
        }

        public abstract void enqueueWork(Intent intent);

        public void serviceProcessingFinished() {
        }

        public void serviceProcessingStarted() {
        }

        public void serviceStartReceived() {
        }
    }
}
