package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subscribed to an ad's element event signal: runs the callback when the event is about the
 * element named elementName. kind is the index the callers pass (0 appear, 1 disappear, 2 exact
 * start); every kind filters the same way.
 */
public final class ElementSubscriber implements Function1<Object, Unit> {
    public final String elementName;
    public final Function0<?> callback;

    public ElementSubscriber(String elementName, Function0<?> callback, int kind) {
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
