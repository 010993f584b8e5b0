// Stand-in for the Flutter engine's BinaryMessenger: carries channel messages in-process as objects (no codec).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        // An envelope as the standard method codec makes it: [result], [code, message, details],
        // or null for a method that is not implemented.
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }
}
