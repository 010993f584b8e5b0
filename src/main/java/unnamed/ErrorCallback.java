package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fails a show: kind 1 when the ad could not be shown, 2 when no ad has the id.
public final class ErrorCallback extends Lambda implements Function0 {
    private final ResultCallback callback;
    private final int kind;

    public ErrorCallback(ResultCallback callback, int kind) {
        super(0);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.onFailure(kind == 2 ? "Internal Error: No ad was found with the provided id." : "Unable to show the ad.");
        return Unit.INSTANCE;
    }
}
