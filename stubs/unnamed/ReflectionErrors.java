// Stand-in for the failure Moshi's adapter methods raise when the reflective call is refused.
package unnamed;

public final class ReflectionErrors {
    private ReflectionErrors() {
    }

    public static void fail() {
        throw new AssertionError();
    }
}
