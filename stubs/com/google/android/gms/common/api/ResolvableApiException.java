// Stand-in for Play services' ResolvableApiException: a failure the user can resolve through the
// status's resolution intent.
package com.google.android.gms.common.api;

public final class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
