/*
 * Both overloads hand work to one Handler bound to the main looper, so actions run later, in the
 * order posted, on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

// Posts SDK callbacks to the main thread.
public final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Function0<?> action) {
        handler.post(action::invoke);
    }

    public static void post(Runnable action) {
        handler.post(action);
    }
}
