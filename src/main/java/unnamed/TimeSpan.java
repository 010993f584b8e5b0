package unnamed;

import java.util.concurrent.TimeUnit;

// A length of time: an amount in a unit.
public final class TimeSpan {
    public final long value;
    public final TimeUnit unit;

    public TimeSpan(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public long toMillis() {
        return unit.toMillis(value);
    }
}
