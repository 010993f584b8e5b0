package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An event channel: every emitted value goes to each subscriber. A throttled signal delivers at most
 * once per window: the first value in a window opens it and the last one is delivered when it ends.
 */
public class Signal {
    private final List<Function1<Object, ?>> subscribers = new CopyOnWriteArrayList<>();
    protected long windowMillis;
    protected ScheduledFuture<?> pendingDelivery;
    protected Object pendingValue;

    public void subscribe(Function1<Object, ?> subscriber) {
        subscribers.add(subscriber);
    }

    public void throttle(TimeSpan window) {
        windowMillis = window.toMillis();
    }

    public void emit() {
        emit(Unit.INSTANCE);
    }

    public void emit(Object value) {
        if (windowMillis <= 0) {
            deliver(value);
            return;
        }
        synchronized (this) {
            pendingValue = value;
            if (pendingDelivery == null) {
                pendingDelivery = SdkExecutors.background.schedule(this::deliverPending, windowMillis, TimeUnit.MILLISECONDS);
            }
        }
    }

    protected void deliverPending() {
        Object value;
        synchronized (this) {
            value = pendingValue;
            pendingValue = null;
            pendingDelivery = null;
        }
        deliver(value);
    }

    protected void deliver(Object value) {
        for (Function1<Object, ?> subscriber : subscribers) {
            subscriber.invoke(value);
        }
    }
}
