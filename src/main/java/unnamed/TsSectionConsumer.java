/*
 * Contract for a reader of MPEG-TS section data. createTracks receives the timestamp adjuster,
 * extractor output and track id generator, and consume receives section bytes as a
 * ParsableByteArray.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

public interface TsSectionConsumer {
    void consume(ParsableByteArray data);

    void createTracks(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);
}
