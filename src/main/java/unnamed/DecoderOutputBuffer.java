/*
 * Output buffer carrying a timestamp and skip markers, which clear resets together with the base
 * buffer state so the buffer can be reused.
 */
package unnamed;

public abstract class DecoderOutputBuffer extends BaseBuffer {
    public boolean shouldBeSkipped;
    public int skippedOutputBufferCount;
    public long timeUs;

    public abstract void release();

    @Override
    public void clear() {
        super.clear();
        timeUs = 0L;
        skippedOutputBufferCount = 0;
        shouldBeSkipped = false;
    }
}
