package ir.tapsell.mediation.adapter.legacy;

import unnamed.ActivityAware;
import unnamed.ActivityPluginBinding;
import unnamed.BillboardComponent;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.Intrinsics;
import unnamed.LegacyEventEmitter;
import unnamed.LegacyMethodCallHandler;
import unnamed.MethodChannel;

public final class LegacyFlutterPlugin implements FlutterPlugin, ActivityAware {
   public MethodChannel channel;

   @Override
   public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
      // The Dart side must open a channel with this same name.
      this.channel = new MethodChannel(flutterPluginBinding.binaryMessenger, "tapsell_mediation_legacy");
   }

   @Override
   public void onDetachedFromEngine(FlutterPluginBinding binding) {
      MethodChannel methodChannel = this.channel;
      if (methodChannel != null) {
         // Clears the handler so no calls arrive after detach. Throws if onAttachedToEngine never
         // ran.
         methodChannel.setMethodCallHandler(null);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("channel");
         throw null;
      }
   }

   @Override
   public void onAttachedToActivity(ActivityPluginBinding binding) {
      MethodChannel methodChannel = this.channel;
      if (methodChannel != null) {
         // The binding is cast to BillboardComponent, so other binding types throw
         // ClassCastException.
         methodChannel.setMethodCallHandler(new LegacyMethodCallHandler(methodChannel, (LegacyEventEmitter) ((BillboardComponent) binding).activity));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("channel");
         throw null;
      }
   }

   @Override
   public void onDetachedFromActivityForConfigChanges() {

   }

   @Override
   public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
      MethodChannel methodChannel = this.channel;
      if (methodChannel != null) {
         methodChannel.setMethodCallHandler(new LegacyMethodCallHandler(methodChannel, (LegacyEventEmitter) ((BillboardComponent) binding).activity));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("channel");
         throw null;
      }
   }

   @Override
   public void onDetachedFromActivity() {
   }
}
