/*
 * Returns a new reporter on each call; reporters keep no fields.
 */
package unnamed;

// The billboard's callback reporter.
public final class BillboardCallbackReporterInjector {
    private BillboardCallbackReporterInjector() {
    }

    public static BillboardCallbackReporter get() {
        return new BillboardCallbackReporter();
    }
}
