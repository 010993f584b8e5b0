package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public final class FontLoader {
    /** Loads a font resource; a font that cannot be found gives null. */
    public static Typeface load(Context context, int fontResId) {
        try {
            return context.getResources().getFont(fontResId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
