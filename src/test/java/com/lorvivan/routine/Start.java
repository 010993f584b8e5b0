package com.lorvivan.routine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import adserver.AdServer;

import ir.tapsell.mediation.core.internal.init.Initializer;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdRegistry;
import unnamed.ComponentRegistry;
import unnamed.Mediator;
import unnamed.MediatorImpl;

/**
 * Starts the program under Robolectric, the Android host here, and prints what it did:
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** A zone the ad-server stand-in fills from the legacy network. */
    static final String ZONE = "5f1c3a7e9b2d4c6e8a0b1d30";

    /** Starts the app as Android does: the ad SDK through its initializer, then MainActivity. */
    static MainActivity startApp(AdServer server) throws InterruptedException {
        // These must be in place before the initializer runs. The config reply lists these
        // networks, and a waterfall request for ZONE gets one step on the Legacy network.
        server.networks.add(Map.of("name", "Legacy", "appKey", "legacy-key", "appId", "legacy-app"));
        server.zones.put(ZONE, "Legacy");
        // Runs the SDK's initializer provider the way the platform does at process start, before
        // any activity exists.
        Robolectric.setupContentProvider(Initializer.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the app fetches the config; its network list starts the adapters in the background.
        Map<?, ?> adapters = adapters();
        // Polls up to 200 times at 50 ms, about 10 s, idling the main looper so posted callbacks
        // run. On timeout it returns the activity anyway, possibly with no adapters.
        for (int i = 0; i < 200 && adapters.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    static Map<?, ?> adapters() {
        // The casts assume the registered Mediator is a MediatorImpl whose ad registry value is an
        // AdRegistry; anything else throws ClassCastException.
        return ((AdRegistry) ((MediatorImpl) ComponentRegistry.get(Mediator.class)).getAdRegistry().value).networks;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app started: " + app.getPackageName());
        // Started before startApp, because the system property it sets is where the SDK takes its
        // base URL from.
        AdServer server = AdServer.start();
        System.out.println("ad-server stand-in listening at " + System.getProperty("tapsell.server.url"));
        MainActivity activity = startApp(server);
        System.out.println("ad SDK started with app key " + ComponentRegistry.appKey + " from the manifest");
        // Lists every request recorded during start-up, in arrival order, including any HEAD
        // time-sync requests.
        for (RecordedRequest request : server.requests) {
            System.out.println("  SDK asked the ad server: " + request.getMethod() + " " + request.getRequestUrl().encodedPath());
        }
        System.out.println("  ad-network adapters initialized: " + adapters().keySet());
        System.out.println("activity started: " + activity.getLocalClassName() + ", plugins attached to its Flutter engine"
                + (ShadowDialog.getLatestDialog() != null ? ", consent dialog shown" : ""));
        // The widget part below uses only local preferences, so the ad server is no longer needed.
        server.stop();

        // What the app's Dart side stores for the widget; is_premium is the purchase flag and stays unset.
        app.getSharedPreferences("HomeWidgetPreferences", 0).edit()
                .putString("jalali_date", "1403/07/15")
                .putString("tasks_json", "[{\"id\":\"1\",\"title\":\"Morning walk\",\"priority\":1,\"isDone\":true},"
                        + "{\"id\":\"2\",\"title\":\"Read a chapter\",\"priority\":2,\"bgColorIndex\":0},"
                        + "{\"id\":\"3\",\"title\":\"Water the plants\",\"priority\":3}]")
                .commit();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget places the widget and runs the provider's update, so the view reflects the
        // preferences committed above. With is_premium unset, the subscription panel is the
        // expected result.
        int widgetId = widgets.createWidget(TasksWidgetProvider.class, R.layout.tasks_widget_layout);
        View widget = widgets.getViewFor(widgetId);
        boolean listShown = widget.findViewById(R.id.widget_list_container).getVisibility() == View.VISIBLE;
        System.out.println("widget " + widgetId + " updated, date "
                + ((TextView) widget.findViewById(R.id.widget_date_text)).getText() + ", shows "
                + (listShown ? "the task list" : "the subscription panel: "
                        + ((TextView) widget.findViewById(R.id.widget_premium_message)).getText()));

        // Builds the list factory for the same widget id and calls onDataSetChanged, which is
        // where rows are loaded from tasks_json. getCount is only meaningful after that call.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(TasksRemoteViewsService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        factory.onDataSetChanged();
        for (int i = 0; i < factory.getCount(); i++) {
            View row = factory.getViewAt(i).apply(app, null);
            TextView title = row.findViewById(R.id.item_title);
            // A done task is recognised by a StrikethroughSpan on its title. The cast assumes the
            // title text is Spanned.
            boolean done = ((Spanned) title.getText()).getSpans(0, title.length(), StrikethroughSpan.class).length > 0;
            System.out.println("row " + i + ": " + title.getText() + (done ? " (done)" : ""));
        }
    }
}
