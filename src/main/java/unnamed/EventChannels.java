/*
 * Three channels that hold emitted values until a first subscriber arrives, then pass values
 * straight through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// An event hub's channels. Events that come before a channel's first subscriber are kept for it.
public final class EventChannels {
    public final Signal lifecycleEvents = new Buffered();
    public final Signal adEvents = new Buffered();
    public final Signal sessionEvents = new Buffered();

    private static final class Buffered extends Signal {
        /**
         * Stays non-null only until the first subscribe; null means buffering is over.
         */
        private List<Object> early = new ArrayList<>();

        @Override
        public void subscribe(Function1<Object, ?> subscriber) {
            List<Object> kept;
            synchronized (this) {
                super.subscribe(subscriber);
                kept = early;
                // Taking and clearing the list under the lock means only the first subscriber gets
                // the replay. For example, emit a, emit b, then subscribe s: s gets a then b, and
                // a second subscriber gets neither.
                early = null;
            }
            if (kept != null) {
                for (Object value : kept) {
                    subscriber.invoke(value);
                }
            }
        }

        @Override
        public void emit(Object value) {
            synchronized (this) {
                if (early != null) {
                    early.add(value);
                    return;
                }
            }
            super.emit(value);
        }
    }
}
