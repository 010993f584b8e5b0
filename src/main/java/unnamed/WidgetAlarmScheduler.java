/*
 * Stores a widget provider's scheduled update times as a JSON array in private preferences. It
 * also arms a single wake-up alarm at the earliest of those times, which broadcasts to the
 * home_widget scheduled-update receiver. Saving and arming are separate calls, and cancelUpdates
 * undoes both. Every piece of state is keyed by the provider class name: the preference key, the
 * PendingIntent data URI and its request code.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * Scheduled widget updates, kept under "scheduledUpdates." plus the provider's class name. One alarm
 * is set for the earliest time; it fires the home_widget scheduled-update receiver.
 */
public final class WidgetAlarmScheduler {
    private static final String PREFS = "InternalHomeWidgetPreferences";

    public static void saveScheduledUpdates(Context context, String providerClassName, List times) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("scheduledUpdates." + providerClassName, new JSONArray(times).toString()).apply();
    }

    public static void scheduleUpdates(Context context, String providerClassName, List times) {
        // Takes the smallest time as epoch milliseconds; for example, [5000, 2000] gives 2000.
        // Every element must be a Number, and an empty list makes Collections.min throw
        // NoSuchElementException.
        long first = ((Number) Collections.min(times, (a, b) -> Long.compare(((Number) a).longValue(), ((Number) b).longValue()))).longValue();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = updateIntent(context, providerClassName, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android 12, exact alarms need the app to be allowed to schedule them. Without that
        // permission an inexact alarm that may still fire while idle is set at the same time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, first, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, first, pendingIntent);
        }
    }

    public static void cancelUpdates(Context context, String providerClassName) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancelling never
        // creates one just to drop it. The stored times are removed in either case.
        PendingIntent pendingIntent = updateIntent(context, providerClassName, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            pendingIntent.cancel();
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove("scheduledUpdates." + providerClassName).apply();
    }

    private static PendingIntent updateIntent(Context context, String providerClassName, int flag) {
        Intent intent = new Intent("es.antonborri.home_widget.action.SCHEDULED_UPDATE");
        intent.setClassName(context.getPackageName(), "es.antonborri.home_widget.HomeWidgetScheduledUpdateReceiver");
        // The per-provider data URI keeps intents for different providers distinct under
        // Intent.filterEquals. As a result, FLAG_UPDATE_CURRENT for one provider never overwrites
        // another provider's alarm.
        intent.setData(Uri.parse("homewidget://scheduled/" + providerClassName));
        intent.putExtra("providerClassName", providerClassName);
        return PendingIntent.getBroadcast(context, providerClassName.hashCode(), intent, flag | PendingIntent.FLAG_IMMUTABLE);
    }
}
