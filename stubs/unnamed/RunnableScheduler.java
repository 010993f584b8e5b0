// Stand-in for androidx.work's RunnableScheduler (the delayed-work timer) and its network check on capabilities.
package unnamed;

import android.net.NetworkCapabilities;

public interface RunnableScheduler {
    /** A network counts when it offers internet access that the system has validated. */
    static boolean isNetworkAvailable(NetworkCapabilities capabilities) {
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
