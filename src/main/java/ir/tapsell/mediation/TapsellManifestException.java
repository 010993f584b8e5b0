package ir.tapsell.mediation;

import ir.tapsell.mediation.core.internal.TapsellException;

// The application manifest lacks the mediation app key or holds an invalid one.
public final class TapsellManifestException extends TapsellException {
    public TapsellManifestException(String message) {
        super(message);
    }
}
