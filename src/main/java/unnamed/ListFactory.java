package unnamed;

import kotlin.jvm.functions.Function1;

// Subscribes a callback to an event channel.
public class ListFactory {
    protected ListFactory() {
    }

    public static void subscribe(Signal signal, Function1<Object, ?> subscriber) {
        signal.subscribe(subscriber);
    }
}
