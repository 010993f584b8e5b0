// Stand-in for media3's extractor SeekMap: maps a time to the byte positions to seek to.
package androidx.media3.extractor;

import unnamed.SeekPoints;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
