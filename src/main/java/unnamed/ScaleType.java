/*
 * Maps each scale mode an ad can name onto the Android ImageView.ScaleType of the same name, which
 * image views apply directly.
 */
package unnamed;

import android.widget.ImageView;

// How an image fills its element.
public enum ScaleType {
    FIT_XY(ImageView.ScaleType.FIT_XY),
    FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

    public final ImageView.ScaleType imageScaleType;

    ScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }
}
