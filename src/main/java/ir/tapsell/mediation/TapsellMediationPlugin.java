package ir.tapsell.mediation;

import unnamed.ActivityBinding;
import unnamed.ActivityLifecyclePlugin;
import unnamed.AdSettings;
import unnamed.BillboardComponent;
import unnamed.EngineBinding;
import unnamed.EnginePlugin;
import unnamed.HostActivity;
import unnamed.Intrinsics;
import unnamed.PluginChannel;

/**
 * The channel is created per engine attachment. Each activity (re)attachment installs a new
 * handler that is bound to that activity.
 */
public final class TapsellMediationPlugin implements EnginePlugin, ActivityLifecyclePlugin {
    public PluginChannel channel;

    @Override
    public final void onAttachedToActivity(ActivityBinding activityPluginBinding) {
        activityPluginBinding.getClass();
        PluginChannel channel = this.channel;
        // Attaching to an activity before onAttachedToEngine has set the channel fails here.
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // The binding must be a BillboardComponent, or the cast throws ClassCastException.
        BillboardComponent binding = (BillboardComponent) activityPluginBinding;
        channel.setHandler(new AdSettings(channel, (HostActivity) binding.activity));
    }

    @Override
    public final void onAttachedToEngine(EngineBinding flutterPluginBinding) {
        PluginChannel newChannel;
        newChannel = new PluginChannel(flutterPluginBinding.messenger, "tapsell_mediation");
        channel = newChannel;
    }

    @Override
    public final void onDetachedFromActivity() {
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding flutterPluginBinding) {
        PluginChannel channel = this.channel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // Clearing the handler stops calls on the channel from reaching the last activity's
        // handler.
        channel.setHandler(null);
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityBinding activityPluginBinding) {
        activityPluginBinding.getClass();
        PluginChannel channel = this.channel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        BillboardComponent binding = (BillboardComponent) activityPluginBinding;
        // This replaces the handler so that it holds the recreated activity, not the one from
        // before the configuration change.
        channel.setHandler(new AdSettings(channel, (HostActivity) binding.activity));
    }
}
