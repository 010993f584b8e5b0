package unnamed;

import android.content.Context;

// The clock's Play services TrustedTime client, set once Play services has created it.
public final class TrustedTimeClient {
    public final Context context;
    public volatile com.google.android.gms.time.TrustedTimeClient client;

    public TrustedTimeClient(Context context) {
        this.context = context;
    }
}
