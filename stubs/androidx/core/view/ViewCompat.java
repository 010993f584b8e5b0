// Stand-in for androidx.core's ViewCompat: the measured-state mask, also used as opaque black.
package androidx.core.view;

public final class ViewCompat {
    public static final int MEASURED_STATE_MASK = 0xff000000;

    private ViewCompat() {
    }
}
