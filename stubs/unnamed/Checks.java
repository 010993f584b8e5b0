// Stand-in for Compose runtime's runtimeCheck.
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed");
        }
    }
}
