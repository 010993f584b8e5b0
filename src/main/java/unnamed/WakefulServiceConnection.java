/*
 * Starts a service for JobIntentService work and keeps the device awake across the hand-off using
 * two partial wake locks. enqueueWork starts the service and, on a first start while nothing is
 * running, takes the launch lock for up to 60 s. serviceProcessingStarted swaps it for the run
 * lock, held up to 10 minutes. serviceProcessingFinished releases the run lock and takes the
 * launch lock again if another start is pending. Within this class, the two flags are read and
 * written only under the object's monitor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.core.app.JobIntentService.WorkEnqueuer;

public final class WakefulServiceConnection extends WorkEnqueuer {
    public final Context appContext;
    public final PowerManager.WakeLock launchWakeLock;
    public final PowerManager.WakeLock runWakeLock;
    public boolean isRunning;
    public boolean serviceStarted;

    public WakefulServiceConnection(Context context, ComponentName componentName) {
        super(componentName);
        this.appContext = context.getApplicationContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Level 1 is PARTIAL_WAKE_LOCK. Each tag is the component's class name with a :launch or
        // :run suffix.
        this.launchWakeLock = powerManager.newWakeLock(1, componentName.getClassName() + ":launch");
        // Without reference counting, one release frees the lock however many times it was
        // acquired, so repeated acquires do not stack.
        this.launchWakeLock.setReferenceCounted(false);
        this.runWakeLock = powerManager.newWakeLock(1, componentName.getClassName() + ":run");
        this.runWakeLock.setReferenceCounted(false);
    }

    @Override
    public final void enqueueWork(Intent intent) {
        // A copy is sent so the caller's intent is not retargeted at this component.
        Intent intent2 = new Intent(intent);
        intent2.setComponent(this.mComponentName);
        // A null result means no matching service was found, and then no lock is taken.
        if (this.appContext.startService(intent2) != null) {
            synchronized (this) {
                if (!this.serviceStarted) {
                    this.serviceStarted = true;
                    if (!this.isRunning) {
                        // Held for at most 60000 ms, until serviceProcessingStarted switches to the run lock.
                        this.launchWakeLock.acquire(60000);
                    }
                }
            }
        }
    }

    @Override
    public final void serviceProcessingFinished() {
        synchronized (this) {
            if (this.isRunning) {
                // serviceStarted still being true here means a start came in during processing, so
                // the launch lock covers the gap until the next run.
                if (this.serviceStarted) {
                    this.launchWakeLock.acquire(60000);
                }
                this.isRunning = false;
                this.runWakeLock.release();
            }
        }
    }

    @Override
    public final void serviceProcessingStarted() {
        synchronized (this) {
            if (!this.isRunning) {
                this.isRunning = true;
                // The run lock lasts at most 600000 ms, ten minutes, unless
                // serviceProcessingFinished releases it sooner.
                this.runWakeLock.acquire(600000);
                this.launchWakeLock.release();
            }
        }
    }

    @Override
    public final void serviceStartReceived() {
        synchronized (this) {
            // Clearing the flag lets the next enqueueWork take the launch lock again.
            this.serviceStarted = false;
        }
    }
}
