// Stand-in for the close task of Guava's ClosingFuture.closeQuietly, which the served jar keeps as a
// private lambda: closes and logs a failure instead of throwing it.
package unnamed;

import java.io.Closeable;
import java.util.logging.Level;

public final class ClosingFuture {
    private static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(ClosingFuture.class.getName());

    private ClosingFuture() {
    }

    public static void a(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            logger.log(Level.WARNING, "thrown by close()", e);
        }
    }
}
