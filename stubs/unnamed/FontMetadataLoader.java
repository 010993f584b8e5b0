// Stand-in for emoji2's FontRequestMetadataLoader: fetches the emoji font and reports the metadata
// built from it to the callback, if one is still set.
package unnamed;

import android.content.Context;

public final class FontMetadataLoader {
    public final Context context;
    public final Object lock = new Object();
    public LoadCallback callback;
    // What the font provider answered for the request.
    private final FontInfo font;

    public FontMetadataLoader(Context context, FontInfo font, LoadCallback callback) {
        this.context = context;
        this.font = font;
        this.callback = callback;
    }

    public FontInfo fetchFont() {
        if (font == null) {
            throw new RuntimeException("fetchFonts failed (null result)");
        }
        return font;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
