/*
 * Holds the Flutter method channel and activity for an event emitter, and passes emitted events on
 * to a shared default routine. Both fields start null and are set together by register or one at a
 * time by the setters.
 */
package ir.tapsell.mediation.adapter.billboard.flutter;

import android.app.Activity;

import io.flutter.plugin.common.MethodChannel;

import unnamed.EventEmitter;
import unnamed.EventEmitterDefaults;

public final class BillboardFlutterBridge implements EventEmitter {
    public Activity activity;
    public MethodChannel methodChannel;

    @Override
    public void emitEvent(String eventName, Object data) {
        // Passes this bridge itself as the emitter, so the default routine gets the channel and
        // activity held here.
        EventEmitterDefaults.emitEvent(this, eventName, data);
    }

    public Activity getActivity() {
        return activity;
    }


    @Override
    public MethodChannel getMethodChannel() {
        return methodChannel;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMethodChannel(MethodChannel methodChannel) {
        this.methodChannel = methodChannel;
    }

    /**
     * Sets the channel first and then the activity. Both fields are public, so other code may
     * still replace either one afterwards.
     */
    public void register(MethodChannel tapsellMediationMethodChannel, Activity activity) {
        setMethodChannel(tapsellMediationMethodChannel);
        setActivity(activity);
    }
}
