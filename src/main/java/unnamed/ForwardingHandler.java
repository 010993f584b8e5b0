package unnamed;

import android.os.Handler;

/**
 * Adds no behaviour; all handling comes from Handler with the given callback.
 */
public final class ForwardingHandler extends Handler {
    public ForwardingHandler(Handler.Callback delegate) {
        super(delegate);
    }
}
