/*
 * Maps a button text style to TextView changes: BOLD keeps the current typeface family, UNDERLINE
 * ORs its flag into the existing paint flags, and NONE changes nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

// Styling of a button's text.
public enum Decoration {
    NONE,
    BOLD,
    UNDERLINE;

    public void applyTo(android.widget.TextView view) {
        if (this == BOLD) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        } else if (this == UNDERLINE) {
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
