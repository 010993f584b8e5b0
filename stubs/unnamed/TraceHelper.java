// Stand-in for androidx.core's TraceCompat: the API level its tracing checks.
package unnamed;

import android.os.Build;

public final class TraceHelper {
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private TraceHelper() {
    }
}
