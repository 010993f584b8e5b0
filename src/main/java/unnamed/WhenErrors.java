package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenErrors {
    /** Reached when a switch over every enum entry still falls through. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
