// Stand-in for FlutterLoader's background start-up step, which prefetches the engine's fonts.
package unnamed;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterInitTask {
    public final FlutterLoader loader;

    public FlutterInitTask(FlutterLoader loader) {
        this.loader = loader;
    }
}
