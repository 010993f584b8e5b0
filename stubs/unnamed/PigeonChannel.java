// Stand-in for Flutter's BasicMessageChannel as the Pigeon code builds it (the int is Kotlin's
// default-argument mask): sends one message and hands the reply to the reply handler.
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class PigeonChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public PigeonChannel(Object messenger, int mask, String name, PigeonCodec codec) {
        this.messenger = (BinaryMessenger) messenger;
        this.name = name;
    }

    public void send(Object message, ReplyHandler reply) {
        messenger.send(name, message, reply);
    }
}
