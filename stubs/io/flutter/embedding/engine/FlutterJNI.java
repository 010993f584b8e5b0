// Stand-in for the Flutter engine's FlutterJNI: the native calls made while the engine loads. There
// is no native engine here, so the font-manager prefetch has nothing to warm up.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public void prefetchDefaultFontManager() {
    }
}
