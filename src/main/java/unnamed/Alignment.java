package unnamed;

import android.view.Gravity;

// Horizontal alignment of an element's text.
public enum Alignment {
    START(Gravity.START),
    CENTER(Gravity.CENTER_HORIZONTAL),
    END(Gravity.END);

    public final int gravity;

    Alignment(int gravity) {
        this.gravity = gravity;
    }
}
