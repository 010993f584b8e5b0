// Stand-in for media3's Ogg StreamReader: the stream's sample rate, which turns granules into time.
package unnamed;

public final class StreamInfoReader {
    public final int sampleRate;

    public StreamInfoReader(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
