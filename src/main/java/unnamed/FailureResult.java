/*
 * Failed OperationResult carrying its Throwable; toString gives "FAILURE (message)", or "FAILURE
 * (null)" when the message is null.
 */
package unnamed;

public final class FailureResult extends OperationResult {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
