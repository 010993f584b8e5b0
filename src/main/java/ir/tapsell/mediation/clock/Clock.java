package ir.tapsell.mediation.clock;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.TimeSyncTask;
import unnamed.TrustedTimeClient;
import unnamed.TrustedTimeHolder;

// The SDK's time: Play services' trusted time when available, else the device time corrected by the
// server-time sync.
public final class Clock {
    public final TrustedTimeClient client;
    public final Lazy<TrustedTimeHolder> holder = LazyKt.lazy(TrustedTimeHolder::new);

    public Clock(TrustedTimeClient client) {
        this.client = client;
    }

    public long currentTimeMillis() {
        com.google.android.gms.time.TrustedTimeClient trusted = client.client;
        Long trustedTime = trusted != null ? trusted.computeCurrentUnixEpochMillis() : null;
        if (trustedTime != null) {
            return trustedTime;
        }
        TimeSyncTask sync = holder.getValue().syncTask;
        return sync.now();
    }
}
