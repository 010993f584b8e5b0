/*
 * Mutable holder for one stream's timestamp, source, start and end offsets, completion flag,
 * format and language, with no behaviour of its own.
 */
package unnamed;

public final class StreamState {
    public long timestamp;
    public StreamSource source;
    public long startOffset;
    public long endOffset;
    public boolean isComplete;
    public StreamFormat format;
    public String language;
}
