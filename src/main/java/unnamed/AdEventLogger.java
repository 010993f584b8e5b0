/*
 * Builds one Clock over a TrustedTimeClient on the core's context, so every get of clockProvider
 * returns that same instance.
 */
package unnamed;

import ir.tapsell.mediation.clock.Clock;

import java.util.function.Supplier;

// The clock component, registered as "Clock".
public final class AdEventLogger {
    public final Supplier<Clock> clockProvider;

    public AdEventLogger(CoreComponentImpl core) {
        Clock clock = new Clock(new TrustedTimeClient(core.getContext()));
        this.clockProvider = () -> clock;
    }
}
