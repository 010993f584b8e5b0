// Stand-in for Play services' GoogleApiAvailabilityLight: reads the installed Play services package
// from the PackageManager.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApiAvailabilityBase {
    // GOOGLE_PLAY_SERVICES_VERSION_CODE of the client library.
    public static final int requiredVersion = 12451000;

    // A ConnectionResult code: 0 SUCCESS, 1 SERVICE_MISSING, 2 SERVICE_VERSION_UPDATE_REQUIRED,
    // 3 SERVICE_DISABLED.
    public int checkAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }
}
