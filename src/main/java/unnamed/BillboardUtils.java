package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;

// Helpers of the billboard elements.
public final class BillboardUtils {
    private BillboardUtils() {
    }

    // The ad's signal in a per-ad map of signals, created on first use.
    public static Signal channelFor(String adId, LinkedHashMap<String, Signal> channels) {
        synchronized (channels) {
            Signal channel = channels.get(adId);
            if (channel == null) {
                channel = new Signal();
                channels.put(adId, channel);
            }
            return channel;
        }
    }

    public static Intent viewIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    // False when no activity can take the intent.
    public static boolean tryStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
