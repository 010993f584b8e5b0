package ir.tapsell.mediation.core.internal.init;

import ir.tapsell.mediation.core.internal.TapsellException;

// A component that initialization needs has not been registered.
public final class ComponentNotAvailableException extends TapsellException {
    public ComponentNotAvailableException(String message) {
        super(message);
    }
}
