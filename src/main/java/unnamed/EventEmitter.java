/*
 * Emits named events with data and exposes a Flutter MethodChannel.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public interface EventEmitter {
    void emitEvent(String eventName, Object data);

    MethodChannel getMethodChannel();
}
