// Stand-in for media3's extractor SeekMap: maps a time to the byte positions to seek to.
package unnamed;

public interface SeekIndex {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
