// Stand-in for DataStore's Final state: the store is closed with this exception.
package unnamed;

public final class ErrorResult {
    public final Throwable finalException;

    public ErrorResult(Throwable finalException) {
        this.finalException = finalException;
    }
}
