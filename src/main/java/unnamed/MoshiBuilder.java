package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

// Package lookups for the SDK: this app's own application info and other installed packages.
public final class MoshiBuilder {
    public final Context context;

    public MoshiBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    // This app's application info with its manifest meta-data, or null if it cannot be read.
    public static ApplicationInfo build(MoshiBuilder packages) {
        try {
            return packages.context.getPackageManager()
                    .getApplicationInfo(packages.context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public PackageInfo findPackage(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // From Android 11 other packages are visible only with QUERY_ALL_PACKAGES (or declared queries).
    public static boolean isRestricted(MoshiBuilder packages) {
        return Build.VERSION.SDK_INT >= 30 && packages.context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES")
                != PackageManager.PERMISSION_GRANTED;
    }
}
