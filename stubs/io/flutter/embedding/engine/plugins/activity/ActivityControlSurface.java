// Stand-in for Flutter's ActivityControlSurface: how the host activity attaches itself to the engine's plugins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityControlSurface {
    void attachToActivity(Activity activity);

    void detachFromActivityForConfigChanges();

    void detachFromActivity();
}
