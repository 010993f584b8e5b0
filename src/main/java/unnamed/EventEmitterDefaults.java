package unnamed;

import kotlin.Pair;
import kotlin.Unit;

/**
 * EventEmitter's default emitEvent: sends the event over the emitter's method channel on the main
 * thread (ActionLambda 0); a failure is logged (FlutterCallbackTask 6).
 */
public final class EventEmitterDefaults {
    private EventEmitterDefaults() {
    }

    public static void emitEvent(EventEmitter emitter, String eventName, Object data) {
        MainThread.post(() -> {
            try {
                new ActionLambda(emitter, eventName, 0, data).invoke();
            } catch (Exception e) {
                new FlutterCallbackTask(e, 6, new Pair(eventName, data)).invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
