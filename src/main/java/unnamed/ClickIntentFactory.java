/*
 * Builds the PendingIntent that opens MainActivity when the home-screen widget is tapped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorvivan.routine.MainActivity;

public final class ClickIntentFactory {
    /** Opens the app's launcher activity, as the home_widget launch intent does. */
    public static PendingIntent getActivityClickIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("es.antonborri.home_widget.action.LAUNCH");
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse one PendingIntent and
        // update it in place; FLAG_IMMUTABLE keeps others from changing the intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
