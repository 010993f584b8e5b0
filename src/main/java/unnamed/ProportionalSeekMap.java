/*
 * Seek map for a paged audio stream that assumes granules are spread evenly over the payload
 * bytes. The duration is totalGranules * 1,000,000 / sampleRate; for example, 96,000 granules at
 * 48,000 Hz give 2,000,000 µs. A seek converts the time into a granule and then into a
 * proportional byte offset.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;

import java.math.BigInteger;

public final class ProportionalSeekMap implements SeekMap {
    public final PageSeeker source;

    public ProportionalSeekMap(PageSeeker source) {
        this.source = source;
    }

    @Override
    public final long getDurationUs() {
        StreamInfoReader reader = this.source.reader;
        return (this.source.totalGranules * 1000000L) / reader.sampleRate;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        PageSeeker source = this.source;
        long granule = source.reader.sampleRate * timeUs / 1000000L;
        long start = source.payloadStart;
        long end = source.payloadEnd;
        // Estimates the byte position proportionally, then backs off by a fixed margin.
        long position = Util.constrainValue(BigInteger.valueOf(granule).multiply(BigInteger.valueOf(end - start))
                .divide(BigInteger.valueOf(source.totalGranules)).longValue() + start - 30000L, source.payloadStart, end - 1L);
        SeekPoint seekPoint = new SeekPoint(timeUs, position);
        // The same point is returned as both neighbours, so no exact seek point is offered.
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
