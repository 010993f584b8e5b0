// Stand-in for two library holders under one name: the workmanager plugin's pending timeout (flag,
// handler, runnable, action) and emoji2's MetadataRepo (a typeface with its emoji metadata).
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObjectHolder {
    // Timeout: set while the timeout is pending; whoever clears it first owns the outcome.
    public AtomicBoolean flag;
    public Handler handler;
    public Runnable runnable;
    public TimeoutAction action;
    // Emoji metadata.
    public final Typeface typeface;
    public final Object metadata;

    public ObjectHolder(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
