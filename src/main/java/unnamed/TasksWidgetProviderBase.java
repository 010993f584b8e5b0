/*
 * Drives a home-screen task widget. On update it rebuilds each instance's RemoteViews from shared
 * preferences, shows either the list or an upgrade prompt according to a stored premium flag, and
 * wires up click intents and a remote list adapter. On enable it reloads the stored update times
 * for this provider class, drops past ones, and then either reschedules or cancels alarms. Both
 * callbacks branch on variant.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.lorvivan.routine.R;
import com.lorvivan.routine.TaskTitleStyles;
import com.lorvivan.routine.TasksRemoteViewsService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.collections.CollectionsKt;

public abstract class TasksWidgetProviderBase extends AppWidgetProvider {
    /**
     * Only the value 1 gets custom handling; any other value defers to AppWidgetProvider's default
     * callbacks.
     */
    public final int variant;

    public TasksWidgetProviderBase() {
        variant = 1;
    }

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, @NonNull int[] appWidgetIds) {
        switch (variant) {
            case 1:
                {
                    super.onUpdate(context, appWidgetManager, appWidgetIds);

                    // The preferences are read once per update and shared by all widget ids. When
                    // the keys are missing, the widget shows the non-premium layout and an empty
                    // date.
                    SharedPreferences prefs = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
                    boolean isPremium = prefs.getBoolean("is_premium", false);
                    String jalaliDate = "";
                    String storedDate = prefs.getString("jalali_date", "");
                    // Ensures that buildTitle always receives a non-null date string.
                    if (storedDate != null) {
                        jalaliDate = storedDate;
                    }
                    Log.d("TasksWidgetProvider", "onUpdate: isPremium = " + isPremium);

                    for (int appWidgetId : appWidgetIds) {
                        // A new RemoteViews is built for each id, because updateAppWidget replaces
                        // that instance's whole layout.
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tasks_widget_layout);

                        // Set Static Content
                        views.setTextViewText(R.id.widget_date_text, TaskTitleStyles.buildTitle(context, jalaliDate, FontWeight.BOLD, false));
                        // The title, empty-state and upgrade texts are fixed strings styled by the
                        // same buildTitle helper as the date, with only the font weight varying.
                        views.setTextViewText(R.id.widget_title_text, TaskTitleStyles.buildTitle(context, "\u0631\u0648\u062a\u06cc\u0646\u200c\u0647\u0627\u06cc \u0645\u0646", FontWeight.BLACK, false));
                        views.setTextViewText(R.id.widget_empty_view, TaskTitleStyles.buildTitle(context, "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0646\u062f\u0627\u0631\u06cc\u061f\n\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0627\u0648\u0644\u06cc\u0646 \u0631\u0648\u062a\u06cc\u0646 \u0627\u06cc\u0646\u062c\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646", FontWeight.MEDIUM, false));
                        views.setTextViewText(R.id.widget_premium_title, TaskTitleStyles.buildTitle(context, "\u0631\u0648\u062a\u06cc\u0646 \u067e\u0631\u0648", FontWeight.BOLD, false));

                        // Set Premium Message
                        String premiumMsg = "\u0631\u0648\u062a\u06cc\u0646\u06cc \u0639\u0632\u06cc\u0632\u060c \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634\u060c \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0647\u06cc\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u062f\u0627\u0631\u06cc.";

                        views.setTextViewText(R.id.widget_premium_message, TaskTitleStyles.buildTitle(context, premiumMsg, FontWeight.BOLD, false));

                        // Premium users see the header and the list, while others see only the
                        // upgrade container. The extra list refresh happens only in the premium
                        // branch, but the notify after updateAppWidget runs for both.
                        if (isPremium) {
                            views.setViewVisibility(R.id.widget_header, android.view.View.VISIBLE);
                            views.setViewVisibility(R.id.widget_list_container, android.view.View.VISIBLE);
                            views.setViewVisibility(R.id.widget_premium_container, android.view.View.GONE);
                            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
                        } else {
                            views.setViewVisibility(R.id.widget_header, android.view.View.GONE);
                            views.setViewVisibility(R.id.widget_list_container, android.view.View.GONE);
                            views.setViewVisibility(R.id.widget_premium_container, android.view.View.VISIBLE);
                        }

                        // Shared click intent for the header, premium and empty views
                        android.app.PendingIntent widgetClickPendingIntent = ClickIntentFactory.getActivityClickIntent(context);

                        // One PendingIntent is reused for five views, so tapping any of them fires
                        // the same intent.
                        views.setOnClickPendingIntent(R.id.widget_header, widgetClickPendingIntent);
                        views.setOnClickPendingIntent(R.id.widget_premium_container, widgetClickPendingIntent);
                        views.setOnClickPendingIntent(R.id.widget_premium_image, widgetClickPendingIntent);
                        views.setOnClickPendingIntent(R.id.widget_premium_message, widgetClickPendingIntent);
                        views.setOnClickPendingIntent(R.id.widget_empty_view, widgetClickPendingIntent);

                        // Setup List View
                        Intent intent = new Intent(context, TasksRemoteViewsService.class);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        // The per-id data URI makes each Intent distinct under
                        // Intent.filterEquals, which extras alone do not. Without it, all
                        // instances would bind to one shared adapter factory.
                        intent.setData(Uri.parse("content://" + context.getPackageName() + "/widget/" + appWidgetId));
                        views.setRemoteAdapter(R.id.widget_list, intent);

                        // Set Empty View
                        views.setEmptyView(R.id.widget_list, R.id.widget_empty_view);

                        // Setup Click Template
                        Intent backgroundIntent = new Intent();
                        // List-item clicks go as broadcasts to a receiver named only by a string,
                        // so renaming that class breaks clicks with no build error.
                        backgroundIntent.setClassName(context.getPackageName(), "es.antonborri.home_widget.HomeWidgetBackgroundReceiver");
                        backgroundIntent.setAction("es.antonborri.home_widget.action.BACKGROUND");

                        // FLAG_MUTABLE lets each row's fill-in intent merge its extras into this
                        // template. FLAG_UPDATE_CURRENT replaces the extras of any existing
                        // matching PendingIntent.
                        int flags = android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_MUTABLE;

                        // Request code 0 and an identical action-only intent mean every widget
                        // instance shares this one PendingIntent.
                        android.app.PendingIntent backgroundPendingIntent = android.app.PendingIntent.getBroadcast(context, 0, backgroundIntent, flags);
                        views.setPendingIntentTemplate(R.id.widget_list, backgroundPendingIntent);

                        appWidgetManager.updateAppWidget(appWidgetId, views);
                        // Asks the bound service to reload the list rows after the new adapter has
                        // been attached.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
                    }
                    return;
                }
            default:
                super.onUpdate(context, appWidgetManager, appWidgetIds);
                return;
        }
    }

    @Override
    public void onEnabled(@NonNull Context context) {
        switch (variant) {
            case 1:
                {
                    super.onEnabled(context);

                    // The runtime subclass name, not this base class, keys the stored schedule, so
                    // each concrete provider keeps its own list.
                    String providerClassName = getClass().getName();
                    String stored = context.getSharedPreferences("InternalHomeWidgetPreferences", Context.MODE_PRIVATE)
                            .getString("scheduledUpdates.".concat(providerClassName), null);
                    // Starts empty, so a missing key and a parse failure both lead to cancelling
                    // the updates below.
                    Iterable boundaries = CollectionsKt.emptyList();
                    if (stored != null) {
                        try {
                            JSONArray array = new JSONArray(stored);
                            ArrayList<Long> parsed = new ArrayList<>();
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                // Entries are millisecond timestamps. A non-numeric element makes
                                // getLong throw, which discards the whole array and not just that
                                // entry.
                                parsed.add(Long.valueOf(array.getLong(i)));
                            }
                            boundaries = CollectionsKt.toList(parsed);
                        } catch (JSONException e) {
                            // Malformed stored data leaves the list empty
                        }
                    }
                    long now = System.currentTimeMillis();

                    List futureBoundaries = new ArrayList<>();
                    for (Object boundary : boundaries) {
                        // Only strictly future times are kept, and a time equal to now is dropped.
                        // For example, with now = 1000 and stored [500, 1000, 1500], only 1500
                        // remains.
                        if (((Number) boundary).longValue() > now) {
                            futureBoundaries.add(boundary);
                        }
                    }

                    // With nothing left, the alarms are cancelled. Otherwise the pruned list is
                    // saved back first, so past times are not reloaded on the next enable, and
                    // then the alarms are scheduled.
                    if (futureBoundaries.isEmpty()) {
                        WidgetAlarmScheduler.cancelUpdates(context, providerClassName);
                    } else {
                        WidgetAlarmScheduler.saveScheduledUpdates(context, providerClassName, futureBoundaries);
                        WidgetAlarmScheduler.scheduleUpdates(context, providerClassName, futureBoundaries);
                    }
                    return;
                }
            default:
                super.onEnabled(context);
                return;
        }
    }
}
