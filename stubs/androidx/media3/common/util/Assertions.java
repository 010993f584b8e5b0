// Stand-in for androidx.media3.common.util.Assertions.
package androidx.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
