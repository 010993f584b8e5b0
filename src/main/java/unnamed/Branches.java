package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The throw of an exhaustive when that met a case it does not list.
 */
public final class Branches {
    private Branches() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
