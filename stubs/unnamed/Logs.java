// Stand-in for the libraries' log and argument-check helpers (Flutter's Log.e, a null-argument check).
package unnamed;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void error(String message) {
        Log.e("Logs", message);
    }

    /** Throws: the argument named in the message was null. */
    public static void reportNull(String message) {
        throw new IllegalArgumentException(message);
    }
}
