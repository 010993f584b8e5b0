/*
 * Deferred action that hands a user consent choice and its result callback to the mediator when
 * one can be obtained.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserConsentUpdate implements Function0<Unit> {
    private final boolean consent;
    private final ResultCallback callback;

    public UserConsentUpdate(boolean consent, ResultCallback callback) {
        this.consent = consent;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // require is given the failure message and the callback; when it returns null, no consent
        // is set and the call ends quietly.
        Mediator mediator = MediatorImpl.require("Unable to set user consent.", callback);
        if (mediator != null) {
            mediator.setUserConsent(consent, callback);
        }
        return Unit.INSTANCE;
    }
}
