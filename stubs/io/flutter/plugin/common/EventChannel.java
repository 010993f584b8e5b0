// Stand-in for Flutter's EventChannel: only the sink through which native code sends stream events.
package io.flutter.plugin.common;

public final class EventChannel {
    private EventChannel() {
    }

    public interface EventSink {
        void success(Object event);
    }
}
