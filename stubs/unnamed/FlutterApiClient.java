// Stand-in for the flutter workmanager plugin's Pigeon-generated WorkmanagerFlutterApi: where its
// channel messages go.
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlutterApiClient {
    public static final Lazy codec = LazyKt.lazy(PigeonCodec::new);

    public final BinaryMessenger binaryMessenger;
    public final String channelSuffix;

    public FlutterApiClient(BinaryMessenger binaryMessenger, String channelSuffix) {
        this.binaryMessenger = binaryMessenger;
        this.channelSuffix = channelSuffix;
    }
}
