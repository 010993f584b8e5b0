/*
 * A Flutter plugin that opens the "tapsell_mediation_legacy" method channel when attached to the
 * engine. Whenever an activity attaches or reattaches, it installs a LegacyMethodCallHandler bound
 * to that activity. The handler is cleared when the activity or the engine detaches. The channel
 * is created only in onAttachedToEngine. Three callbacks throw if it is still null, while
 * onDetachedFromActivity skips.
 */
package ir.tapsell.mediation.adapter.legacy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LegacyMethodCallHandler;

public final class LegacyFlutterPlugin implements FlutterPlugin, ActivityAware {
   public MethodChannel channel;

   @Override
   public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
      // Creating the channel sets no handler. A handler is installed only once an activity
      // attaches.
      this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "tapsell_mediation_legacy");
   }

   @Override
   public void onDetachedFromEngine(FlutterPluginBinding binding) {
      MethodChannel methodChannel = this.channel;
      if (methodChannel != null) {
         methodChannel.setMethodCallHandler(null);
      } else {
         // This call always throws, so the throw null after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("channel");
         throw null;
      }
   }

   @Override
   public void onAttachedToActivity(ActivityPluginBinding binding) {
      MethodChannel methodChannel = this.channel;
      if (methodChannel != null) {
         // Each handler is built with the current activity, so it must be rebuilt whenever the
         // activity changes.
         methodChannel.setMethodCallHandler(new LegacyMethodCallHandler(methodChannel, binding.getActivity()));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("channel");
         throw null;
      }
   }

   /**
    * Left empty, so the old handler stays in place during a configuration change until
    * reattachment replaces it.
    */
   @Override
   public void onDetachedFromActivityForConfigChanges() {

   }

   @Override
   public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
      MethodChannel methodChannel = this.channel;
      if (methodChannel != null) {
         // Replaces the handler with one bound to the recreated activity.
         methodChannel.setMethodCallHandler(new LegacyMethodCallHandler(methodChannel, binding.getActivity()));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("channel");
         throw null;
      }
   }

   @Override
   public void onDetachedFromActivity() {
      // Checks for null instead of throwing, so detaching when no channel was ever created does
      // nothing.
      if (this.channel != null) {
         this.channel.setMethodCallHandler(null);
      }
   }
}
