package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * Passes the billboard ads' events (IndexedLambda 0 to 5 on the AdCache) on to the mediator's
 * listeners: the request listener of each ad being loaded and the show listener of each ad shown.
 * A show failure fails the show and closes the ad.
 */
public final class BillboardAdEvents {
    // The mediator's request id and its listener, for an ad being loaded.
    public static final class PendingLoad {
        public final String requestId;
        public final AdRequestListener listener;

        public PendingLoad(String requestId, AdRequestListener listener) {
            this.requestId = requestId;
            this.listener = listener;
        }
    }

    public final AdCache adCache;
    public final LinkedHashMap<String, PendingLoad> loads = new LinkedHashMap<>();
    public final LinkedHashMap<String, AdShowListener> shows = new LinkedHashMap<>();

    public BillboardAdEvents(Context context, int defaults, AdCache adCache, AdPreferences preferences) {
        this.adCache = adCache;
        ListFactory.subscribe(adCache.showFailures, failure -> {
            FailedAdInfo info = (FailedAdInfo) failure;
            AdShowListener listener;
            synchronized (shows) {
                listener = shows.remove(info.adId);
            }
            AdCache.runHooks(adCache.onDismiss, info.adId);
            if (listener != null) {
                listener.onFailed(info.message);
            }
            return Unit.INSTANCE;
        });
    }

    public void loaded(String adId) {
        PendingLoad load;
        synchronized (loads) {
            load = loads.remove(adId);
        }
        if (load != null) {
            MainThread.post(() -> load.listener.onAdLoaded(load.requestId));
        }
    }

    public AdShowListener showListener(String adId, boolean remove) {
        synchronized (shows) {
            return remove ? shows.remove(adId) : shows.get(adId);
        }
    }
}
