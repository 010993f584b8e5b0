package unnamed;

import ir.tapsell.mediation.sentry.SentryClient;

// The error-reporting component, registered as "Sentry".
public final class AdRequester {
    public final SentryClient sentryClient;

    public AdRequester(CoreComponentImpl core) {
        this.sentryClient = new SentryClient(core.getMoshi());
    }

    // The registered component's client.
    public static SentryClient getSentryClient() {
        return ComponentRegistry.get(AdRequester.class).sentryClient;
    }
}
