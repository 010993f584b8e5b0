/*
 * Flutter plugin that owns one method channel named "tapsell_mediation" and points its handler at
 * an AdSettings object bound to the current activity. The channel is created on engine attachment,
 * which must come before any activity callback. Otherwise those callbacks throw
 * UninitializedPropertyAccessException.
 */
package ir.tapsell.mediation;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AdSettings;

public final class TapsellMediationPlugin implements FlutterPlugin, ActivityAware {
    public MethodChannel channel;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        activityPluginBinding.getClass();
        MethodChannel channel = this.channel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // A new AdSettings is built on each attach, so the handler always holds the activity just
        // given.
        channel.setMethodCallHandler(new AdSettings(channel, activityPluginBinding.getActivity()));
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "tapsell_mediation");
    }

    @Override
    public final void onDetachedFromActivity() {
        if (channel != null) {
            // This method checks for null, unlike onDetachedFromEngine, so detaching from an
            // activity before the engine attached does nothing.
            channel.setMethodCallHandler(null);
        }
    }

    /**
     * Leaves the old handler in place; onReattachedToActivityForConfigChanges then replaces it
     * with one bound to the new activity.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        MethodChannel channel = this.channel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        channel.setMethodCallHandler(null);
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        activityPluginBinding.getClass();
        MethodChannel channel = this.channel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        channel.setMethodCallHandler(new AdSettings(channel, activityPluginBinding.getActivity()));
    }
}
