// Stand-in for DataStore's check on a preferences file name.
package unnamed;

import java.io.File;

public final class Failures {
    private Failures() {
    }

    public static void raise(File file, String prefix, String suffix) {
        throw new IllegalStateException(prefix + file + suffix);
    }
}
