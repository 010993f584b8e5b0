// Stand-in for media3's TtmlRegion: where a region's cues are laid out (Cue position, line and size values).
package unnamed;

/**
 * Unlike media3's TtmlRegion, whose constructor also takes the region's id and keeps it in a
 * field, this stub has no id.
 */
public final class SubtitleRegion {
    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;

    public SubtitleRegion(float position, float line, int lineType, int lineAnchor, float width, float height,
            int textSizeType, float textSize, int verticalType) {
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
    }
}
