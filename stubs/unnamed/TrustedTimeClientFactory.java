// Stand-in for Play services' TrustedTime client factory: creates the client for a context.
package unnamed;

import android.content.Context;

import com.google.android.gms.time.TrustedTimeClient;

public final class TrustedTimeClientFactory {
    public final Object lock = new Object();
    public final TrustedTimeClientFactory api = this;
    public final Context options;
    public PendingTask cachedTask;

    public TrustedTimeClientFactory(Context context) {
        this.options = context;
    }

    public PendingTask createClient(Context context) {
        context.getClass();
        return PendingTask.forResult(new TrustedTimeClient());
    }
}
