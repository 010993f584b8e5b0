package unnamed;

/**
 * Owner of the bridge that carries ad events to the Flutter side.
 */
public interface AdsModule {
    BridgeEvent eventBridge();
}
