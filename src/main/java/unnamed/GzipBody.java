package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks an HTTP call whose request body is sent gzip-compressed.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GzipBody {
}
