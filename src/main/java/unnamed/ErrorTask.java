package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Logs, on the main thread, what a billboard web page reported under a label.
public final class ErrorTask extends Lambda implements Function0 {
    private final String label;
    private final String payload;

    public ErrorTask(String label, String payload, int kind) {
        super(0);
        this.label = label;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        Logger.INSTANCE.debug("Billboard", "Javascript", label + ": " + payload);
        return Unit.INSTANCE;
    }
}
