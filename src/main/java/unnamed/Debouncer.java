package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A signal that waits for quiet: each value restarts the wait, and only the last one is delivered
 * once no value came for the debounce time (setValue).
 */
public class Debouncer extends Signal {
    public void setValue(TimeSpan debounceTime) {
        windowMillis = debounceTime.toMillis();
    }

    @Override
    public void emit(Object value) {
        if (windowMillis <= 0) {
            deliver(value);
            return;
        }
        synchronized (this) {
            pendingValue = value;
            if (pendingDelivery != null) {
                pendingDelivery.cancel(false);
            }
            pendingDelivery = SdkExecutors.background.schedule(this::deliverPending, windowMillis, TimeUnit.MILLISECONDS);
        }
    }
}
