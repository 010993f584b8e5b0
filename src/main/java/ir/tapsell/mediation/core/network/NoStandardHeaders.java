package ir.tapsell.mediation.core.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks an HTTP call (e.g. to a third-party callback URL) that goes out without the SDK's headers.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NoStandardHeaders {
}
