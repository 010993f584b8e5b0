// Stand-in for the listener of Guava's Futures.scheduleAsync, which the served jar keeps as a private
// lambda: once the task is done, the scheduled trigger is cancelled.
package unnamed;

import java.util.concurrent.Future;

public final class Futures {
    private Futures() {
    }

    public static void b(Future scheduled) {
        scheduled.cancel(false);
    }
}
