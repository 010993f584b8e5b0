// Stand-in for media3's mp3 Seeker: a SeekMap that also maps a byte position back to a time.
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.SeekMap;

public interface Seeker extends SeekMap {
    long getTimeUs(long position);

    long getDataStart();

    int getBitrate();
}
