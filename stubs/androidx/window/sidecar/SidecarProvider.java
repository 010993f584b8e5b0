// Stand-in for androidx.window's sidecar API stub: with no vendor sidecar on the device, both calls are unsupported.
package androidx.window.sidecar;

import android.content.Context;

public final class SidecarProvider {
    private SidecarProvider() {
    }

    public static SidecarInterface getSidecarImpl(Context context) {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }

    public static String getApiVersion() {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }
}
