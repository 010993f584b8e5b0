package ir.tapsell.mediation.billboard.ad.state;

import ir.tapsell.mediation.core.internal.TapsellException;

// An ad view was asked to do something its state does not allow (e.g. show twice).
public class IllegalAdStateException extends TapsellException {
    public IllegalAdStateException(String message) {
        super(message);
    }
}
