// Stand-in for Play services' TrustedTimeClient: the time the device reports, as the plain host has no
// network time of its own.
package com.google.android.gms.time;

public final class TrustedTimeClient {
    public Long computeCurrentUnixEpochMillis() {
        return System.currentTimeMillis();
    }
}
