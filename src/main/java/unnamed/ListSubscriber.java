package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subscribed to an ad's element event signal: runs the callback when the event is about the
 * element named elementName. kind is the index the callers pass (11 click, 12 pause, 13 resume);
 * every kind filters the same way.
 */
public final class ListSubscriber implements Function1<Object, Unit> {
    public final String elementName;
    public final Function0<?> callback;

    public ListSubscriber(String elementName, int kind, Function0<?> callback) {
        this.elementName = elementName;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object elementTag) {
        if (elementName.equals(elementTag)) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
