// Stand-in for WorkManager's NetworkStateTracker: the ConnectivityManager it reads.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStateTracker {
    public final ConnectivityManager connectivityManager;

    public NetworkStateTracker(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
