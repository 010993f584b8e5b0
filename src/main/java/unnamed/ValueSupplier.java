package unnamed;

import kotlin.jvm.functions.Function0;

// Supplies a fixed time span.
public final class ValueSupplier implements Function0<TimeSpan> {
    public final TimeSpan value;

    // kind is the index of this supplier among its module's lambdas.
    public ValueSupplier(TimeSpan value, int kind) {
        this.value = value;
    }

    @Override
    public TimeSpan invoke() {
        return value;
    }
}
