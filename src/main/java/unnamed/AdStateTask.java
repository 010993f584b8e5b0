package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Posted report of an ad's state: kind 0 a new lifecycle state, 1 the fill's mediation id.
public final class AdStateTask extends Lambda implements Function0 {
    private final AdStateReporter reporter;
    private final String value;
    private final int kind;

    public AdStateTask(AdStateReporter reporter, String value, int kind) {
        super(0);
        this.reporter = reporter;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            reporter.onFilled(value);
        } else {
            reporter.onStateChanged(value);
        }
        return Unit.INSTANCE;
    }
}
