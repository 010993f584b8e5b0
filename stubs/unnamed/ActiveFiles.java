// Stand-in for DataStore's registry of the files that an open store currently owns.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActiveFiles {
    public static final Object lock = new Object();
    // Absolute paths; guarded by lock.
    public static final Set<String> paths = new LinkedHashSet<>();

    private ActiveFiles() {
    }
}
