/*
 * Wraps a given Typeface in a TypefaceSpan so text can be styled with that exact font.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpans {
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
