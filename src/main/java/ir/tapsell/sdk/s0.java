package ir.tapsell.sdk;

import unnamed.ApplicationInfoProvider;

// Holds the mediator's application-info provider (SDK internal, filed under this package).
public final class s0 {
    public ApplicationInfoProvider provider;
}
