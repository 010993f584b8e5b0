package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds the value its factory makes.
 */
public final class CallbackHolder {
    public final Object value;

    public CallbackHolder(Function0<?> factory) {
        this.value = factory.invoke();
    }
}
