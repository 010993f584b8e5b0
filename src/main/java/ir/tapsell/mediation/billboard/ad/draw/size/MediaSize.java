package ir.tapsell.mediation.billboard.ad.draw.size;

/**
 * A video's frame size: the width in dp (or Size.MATCH_PARENT) and the aspect ratio that gives its
 * height.
 */
public final class MediaSize {
    public final int width;
    public final float aspectRatio;

    public MediaSize(int width, float aspectRatio) {
        this.width = width;
        this.aspectRatio = aspectRatio;
    }
}
