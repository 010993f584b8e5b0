package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A registered billboard callback of one ad (kind: 0 impression, 1 click, 2 closure). A click
 * callback runs only for the clicked element whose tag is its key; the others run each time their
 * event comes for the ad.
 */
public final class CallbackEntryFilter extends Lambda implements Function1 {
    private final String key;
    private final Function0 action;
    private final int kind;

    public CallbackEntryFilter(String key, Function0 action, int kind) {
        super(1);
        this.key = key;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object elementTagOrAdId) {
        if (kind != 1 || key.equals(elementTagOrAdId)) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
