package unnamed;

import android.view.View;

// A billboard image that toggles between two icons (e.g. mute and unmute).
public final class ImageHolder {
    public final View view;
    public final String primarySrc;
    public final String alternateSrc;
    public boolean showingAlternate;

    public ImageHolder(View view, String primarySrc, String alternateSrc) {
        this.view = view;
        this.primarySrc = primarySrc;
        this.alternateSrc = alternateSrc;
    }
}
