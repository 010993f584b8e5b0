// Stand-in for media3's mp3 Seeker: a SeekIndex that also maps a byte position back to a time.
package unnamed;

public interface SeekMap extends SeekIndex {
    long getTimeUs(long position);

    long getDataStart();

    int getBitrate();
}
