/*
 * Sorts the device's current connection into a NetworkType using a ConnectivityManager that is
 * created lazily on first use. getNetworkType first checks ACCESS_NETWORK_STATE, then reads the
 * capabilities of the active network and tests its transports in a fixed order. Any exception
 * along the way becomes Unknown and is not thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NetworkTypeResolver {
    public final Context context;
    public final Lazy<ConnectivityManager> connectivityManager;
    // Mode 1 only: the phone service, for the carrier.
    public final Lazy<TelephonyManager> telephonyManager;

    /**
     * Mode 1 also prepares a lazy TelephonyManager. Any other mode leaves telephonyManager null,
     * so code that reads it must handle null.
     */
    public NetworkTypeResolver(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context;
                // The Lazy holds off building the manager until getNetworkType first calls
                // getValue.
                this.connectivityManager = LazyKt.lazy(new MultiCaseLambda(this, 14));
                this.telephonyManager = LazyKt.lazy(new MultiCaseLambda(this, 19));
                return;
            default:
                this.context = context;
                this.connectivityManager = LazyKt.lazy(new MultiCaseLambda(this, 14));
                this.telephonyManager = null;
                return;
        }
    }

    public NetworkType getNetworkType() {
        Lazy<ConnectivityManager> lazy = this.connectivityManager;
        try {
            // Without the permission the result is Unknown rather than NotConnected, so the two
            // cases stay distinct.
            if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager value = lazy.getValue();
                // If the manager is null, or getNetworkCapabilities returns null, control falls
                // through to NotConnected.
                if (value != null) {
                    ConnectivityManager value2 = lazy.getValue();
                    NetworkCapabilities networkCapabilities = value.getNetworkCapabilities(value2 != null
                            ? value2.getActiveNetwork() : null);
                    if (networkCapabilities != null) {
                        // Order decides ties. A network reporting both Wi-Fi and VPN is Wifi, and
                        // VPN wins only when neither Wi-Fi nor cellular is present. A network with
                        // none of the four transports gives Unknown.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return NetworkType.Wifi;
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return NetworkType.Mobile;
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            return NetworkType.VPN;
                        }
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return NetworkType.Ethernet;
                        }
                        return NetworkType.Unknown;
                    }
                }
                return NetworkType.NotConnected;
            }
            return NetworkType.Unknown;
        } catch (Exception e) {
            return NetworkType.Unknown;
        }
    }
}
