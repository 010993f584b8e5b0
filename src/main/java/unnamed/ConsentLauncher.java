/*
 * Zero-argument callback with two modes that share one ActivityHolder and Activity. Mode 0 shows a
 * consent form while the stored consent status is still unknown. Any other mode subscribes a new
 * mode-0 launcher to the holder's activity listeners, so the check runs later. invoke always
 * returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentLauncher extends Lambda implements Function0 {
    public final Activity activity;
    public final int mode;
    public final ActivityHolder owner;

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit result = Unit.INSTANCE;
        Activity activity = this.activity;
        ActivityHolder owner = this.owner;
        switch (i) {
            case 0: {
                ConsentManager consentManager = (ConsentManager)owner.value;
                // Creating the consent both saves it in ConsentStore.value and passes it to
                // showConsent; when the status is already known, nothing is shown.
                if (ConsentStore.status.isUnknown()) {
                    consentManager.showConsent(activity, ConsentStore.value = consentManager.createConsent(ConsentType.UNKNOWN));
                }
                return result;
            }
            default: {
                ActivitySupervisor activitySupervisor = (ActivitySupervisor)owner.registry;
                ConsentLauncher launcher = new ConsentLauncher(owner, activity, 0);
                ((ActivityListeners)activitySupervisor.listeners).subscribe(launcher);
                return result;
            }
        }
    }

    public ConsentLauncher(ActivityHolder activityHolder, Activity activity, int mode) {
        super(0);
        this.mode = mode;
        this.owner = activityHolder;
        this.activity = activity;
    }
}
