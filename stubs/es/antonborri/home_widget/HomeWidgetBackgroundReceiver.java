// Stand-in for the home_widget plugin's HomeWidgetBackgroundReceiver: hands a widget tap's URI to the app's Dart background callback.
package es.antonborri.home_widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeWidgetBackgroundReceiver extends BroadcastReceiver {
    // The background engine whose Dart side runs the callback; started at the first tap.
    public static FlutterEngine engine;
    private static MethodChannel channel;
    // Taps waiting until Dart says its callback is ready; null once it has.
    private static List<Object> queue = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (engine == null) {
            engine = new FlutterEngine();
            channel = new MethodChannel(engine.getDartExecutor(), "home_widget/background");
            channel.setMethodCallHandler((call, result) -> {
                if (call.method.equals("HomeWidget.backgroundInitialized") && queue != null) {
                    queue.forEach(args -> channel.invokeMethod("", args));
                    queue = null;
                }
                result.success(null);
            });
        }
        // The callback handle Dart registered with the plugin, and the tapped URI.
        List<Object> args = Arrays.asList(context.getSharedPreferences("InternalHomeWidgetPreferences", Context.MODE_PRIVATE)
                .getLong("callbackHandle", 0L), intent.getDataString());
        if (queue != null) {
            queue.add(args);
        } else {
            channel.invokeMethod("", args);
        }
    }
}
