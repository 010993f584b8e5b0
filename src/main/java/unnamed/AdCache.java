package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The billboard ads' event hub, one per process (UiUtils.adCache). The signals carry the ad id,
 * except onClicked (AdClickEvent), onData (the loaded AdViewContext) and showFailures
 * (FailedAdInfo). The hook maps hold, per ad id, the callbacks (Function0) to run when that ad's
 * page opens (pages), when the ad goes to the background (onLoad) or comes back (onRender), when
 * its video pauses (adPaused) or plays on (onMute), when it is dismissed (onDismiss), when it is
 * removed (pendingCallbacks) and when it fails to show (errorCallbacks).
 */
public final class AdCache {
    public final Signal onLoaded = new Signal();
    public final Signal onData = new Signal();
    public final Signal onShown = new Signal();
    public final Signal onImpression = new Signal();
    public final Signal onSession = new Signal();
    public final Signal onClicked = new Signal();
    public final Signal onRewarded = new Signal();
    public final Signal onClosed = new Signal();
    public final Signal onExpiring = new Signal();
    public final Signal muteToggles = new Signal();
    public final Signal showFailures = new Signal();

    public final LinkedHashMap<String, List<Object>> pages = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> onLoad = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> onRender = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> adPaused = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> onMute = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> onDismiss = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> pendingCallbacks = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Object>> errorCallbacks = new LinkedHashMap<>();

    // Runs the ad's hooks of one map; they stay registered.
    public static void runHooks(LinkedHashMap<String, List<Object>> hooks, String adId) {
        List<Object> callbacks;
        synchronized (hooks) {
            List<Object> registered = hooks.get(adId);
            if (registered == null) {
                return;
            }
            callbacks = new ArrayList<>(registered);
        }
        for (Object callback : callbacks) {
            ((Function0<?>) callback).invoke();
        }
    }

    // The user closes the ad (an in-ad DISMISS action): its dismiss hooks run, then it closes.
    public void dismiss(String adId) {
        runHooks(onDismiss, adId);
        onClosed.emit(adId);
    }

    public void handleAdClicked(String adId) {
        onClicked.emit(new AdClickEvent(adId, null));
    }

    // Forgets the ad: its removal callbacks run once and every hook of it is dropped.
    public void remove(String adId) {
        runHooks(pendingCallbacks, adId);
        for (LinkedHashMap<String, List<Object>> hooks : List.of(pages, onLoad, onRender, adPaused, onMute, onDismiss,
                pendingCallbacks, errorCallbacks)) {
            synchronized (hooks) {
                hooks.remove(adId);
            }
        }
        onExpiring.emit(adId);
    }
}
