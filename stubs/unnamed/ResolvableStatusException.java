// Stand-in for Play services' ResolvableApiException: a failure the user can resolve through the
// status's resolution intent.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(Status status) {
        super(status);
    }
}
