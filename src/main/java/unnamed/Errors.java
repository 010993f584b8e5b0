package unnamed;

// Fails with an IllegalStateException (Kotlin's error()).
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // A when-branch that cannot be reached was (Kotlin's exhaustive when).
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
