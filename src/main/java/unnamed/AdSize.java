package unnamed;

// Banner sizes in dp, by banner type 1 to 4.
public enum AdSize {
    BANNER_320_50(320, 50),
    BANNER_320_100(320, 100),
    BANNER_250_250(250, 250),
    BANNER_300_250(300, 250);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Any other banner type is the standard 320x50 banner.
    public static AdSize forBannerType(int bannerType) {
        return bannerType >= 1 && bannerType <= 4 ? values()[bannerType - 1] : BANNER_320_50;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
