/*
 * Unchecked base for the SDK's own failures; subclasses pass a message and, when there is one, the
 * underlying cause.
 */
package ir.tapsell.mediation.core.internal;

// A failure inside the SDK.
public class TapsellException extends RuntimeException {
    public TapsellException(String message) {
        super(message);
    }

    public TapsellException(String message, Throwable cause) {
        super(message, cause);
    }
}
