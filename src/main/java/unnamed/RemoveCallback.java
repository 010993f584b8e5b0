package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Run when a shown ad is removed from the cache: its listener learns the ad is gone.
public final class RemoveCallback extends Lambda implements Function0 {
    private final Object listener;

    public RemoveCallback(Object listener, int kind) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        String message = "The ad is no longer available.";
        if (listener instanceof ResultCallback) {
            ((ResultCallback) listener).onFailure(message);
        } else {
            ((AdRequestHandler) listener).fail(message);
        }
        return Unit.INSTANCE;
    }
}
