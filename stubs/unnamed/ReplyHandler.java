// Stand-in for the Pigeon reply lambda of WorkmanagerFlutterApi.executeTask: turns the reply envelope
// ([value] or [code, message, details]) into a value or an error for the callback.
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

public final class ReplyHandler implements BinaryMessenger.BinaryReply {
    private final WorkerReplyCallback callback;
    private final String channelName;

    public ReplyHandler(WorkerReplyCallback callback, int kind, String channelName) {
        this.callback = callback;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.invoke(new IllegalStateException("Unable to establish connection on channel: '" + channelName + "'."));
            return;
        }
        List<?> envelope = (List<?>) reply;
        if (envelope.size() > 1) {
            callback.invoke(new IllegalStateException(envelope.get(0) + ": " + envelope.get(1)));
        } else {
            callback.invoke(envelope.get(0));
        }
    }
}
