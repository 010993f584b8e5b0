// Stand-in for androidx.core's JobIntentService.WorkEnqueuer.
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public abstract class sv0 {
    public final ComponentName a;

    public sv0(ComponentName componentName) {
        this.a = componentName;
    }

    /** enqueueWork. */
    public abstract void a(Intent intent);

    /** serviceProcessingFinished. */
    public void c() {
    }

    /** serviceProcessingStarted. */
    public void d() {
    }

    /** serviceStartReceived. */
    public void e() {
    }
}
