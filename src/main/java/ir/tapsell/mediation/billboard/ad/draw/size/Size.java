package ir.tapsell.mediation.billboard.ad.draw.size;

/**
 * An element's size in dp; MATCH_PARENT fills the page on that axis and WRAP_CONTENT fits the
 * content.
 */
public final class Size {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
