/*
 * Thin access to the window sidecar library. getSidecar always passes the application context.
 * getSidecarVersion returns the parsed API version, or null when the version string is empty or
 * the library is missing or unsupported on the device.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarHelper {

    public static SidecarInterface getSidecar(Context context) {
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    public static SidecarVersion getSidecarVersion() {
        try {
            String apiVersion = SidecarProvider.getApiVersion();
            if (!TextUtils.isEmpty(apiVersion)) {
                return SidecarVersion.parse(apiVersion);
            }
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
            // Sidecar is not available on this device.
        }
        return null;
    }
}
