/*
 * A timer works only once its record is in records and its observer is registered through
 * observers.observe. resume posts the observer on the main-thread handler for the remaining time.
 * pause adds the run time to elapsed and removes the post. fire removes both entries and runs the
 * action once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

/**
 * The timers of exact triggers, by target id. A timer counts only while it runs (start, pause,
 * resume) and fires its action on the main thread once it has run for its TimeSource.
 */
public final class TimerManager {
    public final LinkedHashMap<String, TimerRecord> records = new LinkedHashMap<>();
    public final Observers observers = new Observers();
    private final Handler handler = new Handler(Looper.getMainLooper());

    // The observer that fires each target's timer.
    public static final class Observers {
        final LinkedHashMap<String, TimerObserver> byTarget = new LinkedHashMap<>();

        public synchronized void observe(TimeSource timeSource, TimerObserver observer) {
            // Keyed by the observer's own targetId; a second observer for the same target replaces
            // the first.
            byTarget.put(observer.targetId, observer);
        }
    }

    public synchronized void start(String targetId) {
        TimerRecord record = records.get(targetId);
        if (record != null) {
            // Pausing first folds in and stops any running count and removes its pending post
            // before elapsed is reset.
            pause(targetId);
            record.elapsed = 0L;
            resume(targetId);
        }
    }

    public synchronized void resume(String targetId) {
        TimerRecord record = records.get(targetId);
        TimerObserver observer = observers.byTarget.get(targetId);
        if (record == null || observer == null || record.runningSince >= 0L) {
            return;
        }
        record.runningSince = CoreHolder.now();
        // Example: a 5000 ms trigger with 3000 ms elapsed is posted for 2000 ms; an overrun gives
        // 0.
        handler.postDelayed(observer, Math.max(0L, record.timeSource.millis - record.elapsed));
    }

    public synchronized void pause(String targetId) {
        TimerRecord record = records.get(targetId);
        if (record == null || record.runningSince < 0L) {
            return;
        }
        record.elapsed += CoreHolder.now() - record.runningSince;
        record.runningSince = -1L;
        TimerObserver observer = observers.byTarget.get(targetId);
        if (observer != null) {
            handler.removeCallbacks(observer);
        }
    }

    public synchronized void cancel(String targetId) {
        records.remove(targetId);
        TimerObserver observer;
        // The manager's lock is taken before the observers' lock, the same order fire uses.
        synchronized (observers) {
            observer = observers.byTarget.remove(targetId);
        }
        if (observer != null) {
            handler.removeCallbacks(observer);
        }
    }

    public void fire(String targetId) {
        TimerRecord record;
        synchronized (this) {
            record = records.remove(targetId);
            synchronized (observers) {
                observers.byTarget.remove(targetId);
            }
        }
        // The action runs after both locks are released; because the record is removed first, a
        // later fire for this id does nothing.
        if (record != null) {
            record.action.run();
        }
    }
}
