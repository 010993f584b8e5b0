// Stand-in for the Play services continuation run with the application context after the TrustedTime
// client is created; the plain host needs neither argument and hands the client on.
package unnamed;

import android.content.Context;

public final class AdDisplay implements PendingTask.Continuation {
    public AdDisplay(Context applicationContext, boolean forceRefresh) {
    }

    @Override
    public Object then(PendingTask task) {
        return task.getResult();
    }
}
