package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Keeps the TrustedTime client Play services created for the clock.
public final class ClockCallback implements Function1<Object, Unit> {
    public final TrustedTimeClient timeClient;

    // kind is the index of this callback among its module's lambdas.
    public ClockCallback(TrustedTimeClient timeClient, int kind) {
        this.timeClient = timeClient;
    }

    @Override
    public Unit invoke(Object client) {
        timeClient.client = (com.google.android.gms.time.TrustedTimeClient) client;
        Logger.INSTANCE.debug("Clock", "trusted-time client initialized.");
        return Unit.INSTANCE;
    }
}
