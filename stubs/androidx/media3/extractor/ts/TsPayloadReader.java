// Stand-in for media3's TsPayloadReader, for its TrackIdGenerator (only the type is used here).
package androidx.media3.extractor.ts;

public interface TsPayloadReader {
    final class TrackIdGenerator {
    }
}
