package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Says when the stored reports should be sent: every interval, and as soon as bulkCount are stored.
public final class ReportSender extends Signal {
    public enum Reason {
        INTERVAL,
        BULK
    }

    public Function0<TimeSpan> intervalSupplier;
    public int bulkCount = 50;
    private ScheduledFuture<?> ticker;

    // The interval ticks start with the first subscriber.
    @Override
    public void subscribe(Function1<Object, ?> subscriber) {
        super.subscribe(subscriber);
        synchronized (this) {
            if (ticker == null && intervalSupplier != null) {
                long interval = intervalSupplier.invoke().toMillis();
                ticker = SdkExecutors.background.scheduleAtFixedRate(() -> emit(Reason.INTERVAL), interval, interval, TimeUnit.MILLISECONDS);
            }
        }
    }

    public void onStored(int storedCount) {
        if (storedCount >= bulkCount) {
            emit(Reason.BULK);
        }
    }
}
