/*
 * Robolectric tests of the task widget. They cover the provider's two layouts chosen by the
 * is_premium flag, the list factory's rows built from tasks_json, and the toggle tap that reaches
 * the Dart background channel. They also cover the scheduled-update alarm that is restored when
 * the provider is enabled. Tests share state only through the two preference files and the
 * shadowed app widget manager, alarm manager and application. Each test writes its preferences
 * before placing a widget or enabling the provider, because those steps read preferences at that
 * moment.
 */
package com.lorvivan.routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import es.antonborri.home_widget.HomeWidgetBackgroundReceiver;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class TasksWidgetTest {
    /**
     * Robolectric resets the application between test methods, so preferences and shadows start
     * empty for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences widgetPrefs() {
        return app.getSharedPreferences("HomeWidgetPreferences", 0);
    }

    private View placeWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The returned view is rendered from the preferences as they stand at this call, so
        // callers must commit first.
        return widgets.getViewFor(widgets.createWidget(TasksWidgetProvider.class, R.layout.tasks_widget_layout));
    }

    @Test
    public void premiumWidgetShowsHeaderAndListAndOpensTheApp() {
        // commit rather than apply, so the values are on disk before the widget's update reads
        // them.
        widgetPrefs().edit().putBoolean("is_premium", true).putString("jalali_date", "1403/01/01").commit();
        View view = placeWidget();
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_header).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_list_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.widget_premium_container).getVisibility());
        assertEquals("1403/01/01", ((TextView) view.findViewById(R.id.widget_date_text)).getText().toString());
        ListView list = view.findViewById(R.id.widget_list);
        assertEquals(R.id.widget_empty_view, list.getEmptyView().getId());
        // Rows carry only fill-in data; the template PendingIntent held in the list's tag decides
        // the receiver and action. Changing it reroutes every toggle.
        Intent toggle = shadowOf((PendingIntent) list.getTag()).getSavedIntent();
        assertEquals("es.antonborri.home_widget.HomeWidgetBackgroundReceiver", toggle.getComponent().getClassName());
        assertEquals("es.antonborri.home_widget.action.BACKGROUND", toggle.getAction());

        view.findViewById(R.id.widget_header).performClick();
        // getNextStartedActivity pops the intent the shadow recorded, so each test sees only its
        // own launch.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widgetWithoutPurchaseShowsTheSubscriptionPanel() {
        // Nothing is written, so is_premium reads as unset and only the subscription panel should
        // show.
        View view = placeWidget();
        assertEquals(View.GONE, view.findViewById(R.id.widget_header).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.widget_list_container).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_premium_container).getVisibility());
        view.findViewById(R.id.widget_premium_message).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private RemoteViewsService.RemoteViewsFactory factoryFor(String tasksJson) {
        widgetPrefs().edit().putString("tasks_json", tasksJson).commit();
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(TasksRemoteViewsService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
        // Rows are loaded here, not when the factory is created; without this call getCount
        // reports the empty state.
        factory.onDataSetChanged();
        return factory;
    }

    /** Lays the factory's rows out in a list holding the widget's toggle template, as the widget host does. */
    private ListView rows(RemoteViewsService.RemoteViewsFactory factory) {
        ListView list = (ListView) placeWidget().findViewById(R.id.widget_list);
        ListView host = new ListView(app);
        host.setTag(list.getTag());
        host.setAdapter(new BaseAdapter() {
            // One more than the factory's count, so the adapter asks for a row at an index with no
            // task. The test expects that row to still render, titled with a dash.
            public int getCount() { return factory.getCount() + 1; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews rowViews = factory.getViewAt(position);
                // Marks each row as a collection child, as the widget host does, so its fill-in
                // click is merged with the parent's template.
                rowViews.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return rowViews.apply(app, parent);
            }
        });
        // Measuring and laying out at 400 × 2000 px makes the ListView create child views for
        // every row, so getChildAt returns them. 2000 px is tall enough for the three rows used
        // here.
        host.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 400, 2000);
        return host;
    }

    private String toggleUriAfterClick(View view) {
        view.performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The toggle broadcast is the last one sent. Its data string is the URI that the row's
        // fill-in intent supplied.
        return sent.get(sent.size() - 1).getDataString();
    }

    @Test
    public void factoryMakesSortedRowsWithColoursAndToggleUris() {
        // Two tasks: "Run" with id a, done and priority 2; and "Read" with no id or priority and
        // background index 9. The factory is expected to place "Read" first.
        RemoteViewsService.RemoteViewsFactory factory = factoryFor("[{\"id\":\"a\",\"title\":\"Run\",\"isDone\":true,\"priority\":2},"
                + "{\"title\":\"Read\",\"bgColorIndex\":9}]");
        assertEquals(2, factory.getCount());

        ListView rows = rows(factory);
        View first = rows.getChildAt(0);
        TextView title = first.findViewById(R.id.item_title);
        assertEquals("Read", title.getText().toString());
        assertEquals(0, ((Spanned) title.getText()).getSpans(0, 4, StrikethroughSpan.class).length);
        assertEquals(R.drawable.ic_checkbox_unchecked, shadowOf(((ImageView) first.findViewById(R.id.item_checkbox)).getDrawable()).getCreatedFromResId());
        // PorterDuffColorFilter compares by value, so building an equal SRC_ATOP filter pins both
        // colour and mode. Index 9 still yields a colour rather than failing the row.
        assertEquals(filter("#FFC46A"), ((ImageView) first.findViewById(R.id.item_priority_strip)).getColorFilter());
        assertEquals(filter("#D3E7FF"), ((ImageView) first.findViewById(R.id.item_bg_image)).getColorFilter());
        // "Read" has no id in the JSON, yet its toggle URI carries id=1.
        assertEquals("homeWidget://toggle?id=1", toggleUriAfterClick(first.findViewById(R.id.item_checkbox)));

        View second = rows.getChildAt(1);
        TextView doneTitle = second.findViewById(R.id.item_title);
        assertEquals(1, ((Spanned) doneTitle.getText()).getSpans(0, 3, StrikethroughSpan.class).length);
        assertEquals(R.drawable.ic_checkbox_checked, shadowOf(((ImageView) second.findViewById(R.id.item_checkbox)).getDrawable()).getCreatedFromResId());
        assertEquals(filter("#FF8F8F"), ((ImageView) second.findViewById(R.id.item_priority_strip)).getColorFilter());
        // If tapping the title sent nothing, the last broadcast would still be the id=1 toggle. So
        // this proves the title also carries the fill-in intent.
        assertEquals("homeWidget://toggle?id=a", toggleUriAfterClick(doneTitle));

        // A row that fails to build still shows, titled with a dash.
        assertEquals("\u2014", ((TextView) rows.getChildAt(2).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void aTappedRowReachesTheDartSide() {
        // Idling the main looper lets the background receiver handle the tap. The lines below then
        // use the receiver's static engine.
        rows(factoryFor("[{\"id\":\"7\",\"title\":\"Run\"}]")).getChildAt(0).findViewById(R.id.item_checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dart's background callback starts, says it is ready, and gets the tap: [callback handle, URI].
        List<Object> dart = new ArrayList<>();
        MethodChannel channel = new MethodChannel(HomeWidgetBackgroundReceiver.engine.getDartExecutor().getDartMessenger(), "home_widget/background");
        channel.setMethodCallHandler((call, result) -> dart.add(call.arguments));
        // Plays Dart's side announcing it is ready. The tap is expected to be delivered only after
        // this, so the last recorded call must hold it.
        channel.invokeMethod("HomeWidget.backgroundInitialized", null);
        assertEquals(List.of(0L, "homeWidget://toggle?id=7"), dart.get(dart.size() - 1));
    }

    private static PorterDuffColorFilter filter(String color) {
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void badTasksJsonGivesNoRows() {
        // An object with only an id, and text that is not JSON at all, both give zero rows rather
        // than an exception.
        assertEquals(0, factoryFor("[{\"id\":\"1\"}]").getCount());
        assertEquals(0, factoryFor("not json").getCount());
    }

    private SharedPreferences internalPrefs() {
        return app.getSharedPreferences("InternalHomeWidgetPreferences", 0);
    }

    private void enable() {
        // Delivering ACTION_APPWIDGET_ENABLED directly runs the provider's enable handling, which
        // restores the stored update schedule.
        new TasksWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    }

    @Test
    public void enablingKeepsOnlyFutureUpdatesAndSetsTheAlarm() {
        // One time at 1000 ms after the epoch, long past, and one an hour ahead. Enabling should
        // drop the past time, rewrite the list as just the future one and arm the alarm there.
        long future = System.currentTimeMillis() + 3_600_000L;
        String key = "scheduledUpdates." + TasksWidgetProvider.class.getName();
        internalPrefs().edit().putString(key, "[1000," + future + "]").commit();
        enable();
        assertEquals("[" + future + "]", internalPrefs().getString(key, null));
        AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);
        assertEquals(future, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        // When only past times remain, the key is removed entirely and no alarm stays scheduled.
        internalPrefs().edit().putString(key, "[1000]").commit();
        enable();
        assertFalse(internalPrefs().contains(key));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void aFiredScheduledUpdateRedrawsTheWidget() throws PendingIntent.CanceledException {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(TasksWidgetProvider.class, R.layout.tasks_widget_layout);
        // A time one minute ahead makes enabling arm an alarm, which the test then fires directly
        // instead of waiting.
        internalPrefs().edit().putString("scheduledUpdates." + TasksWidgetProvider.class.getName(), "[" + (System.currentTimeMillis() + 60_000L) + "]").commit();
        enable();
        // Written after the alarm is armed, so the redraw proves the fired update reads
        // preferences afresh.
        widgetPrefs().edit().putBoolean("is_premium", true).putString("jalali_date", "1403/02/02").commit();
        // send() delivers the alarm's broadcast. Idling the main looper then lets the receiver
        // redraw before the view is read.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_list_container).getVisibility());
        assertEquals("1403/02/02", ((TextView) view.findViewById(R.id.widget_date_text)).getText().toString());
    }

    @Test
    public void badStoredUpdatesCancelTheAlarm() {
        String key = "scheduledUpdates." + TasksWidgetProvider.class.getName();
        // A non-number in the stored array makes the whole list unusable. Enabling is then
        // expected to delete the key.
        internalPrefs().edit().putString(key, "[" + (System.currentTimeMillis() + 60_000L) + ",\"x\"]").commit();
        enable();
        assertFalse(internalPrefs().contains(key));
    }
}
