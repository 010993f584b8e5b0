// Stand-in for the home_widget plugin's HomeWidgetScheduledUpdateReceiver: a fired scheduled update has the provider update all its widgets.
package es.antonborri.home_widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class HomeWidgetScheduledUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName provider = new ComponentName(context, intent.getStringExtra("providerClassName"));
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(provider)));
    }
}
