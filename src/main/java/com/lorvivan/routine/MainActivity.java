package com.lorvivan.routine;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import ir.tapsell.mediation.TapsellMediationPlugin;
import ir.tapsell.mediation.adapter.legacy.LegacyFlutterPlugin;

/**
 * The app's launcher activity (the widget's click opens it). It hosts the Flutter engine, registers the
 * app's native plugins with it and attaches itself as their activity.
 */
public class MainActivity extends Activity {
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine();
        engine.getPlugins().add(new TapsellMediationPlugin());
        engine.getPlugins().add(new LegacyFlutterPlugin());
        engine.getActivityControlSurface().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        engine.getActivityControlSurface().detachFromActivity();
        engine.destroy();
        super.onDestroy();
    }
}
