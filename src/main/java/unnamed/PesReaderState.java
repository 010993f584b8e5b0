/*
 * Holds the mutable parsing state for one PES stream. It keeps the payload reader that receives
 * data, the timestamp adjuster, a 64-byte scratch bit array for header fields, and three progress
 * flags.
 */
package unnamed;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.TimestampAdjuster;

public final class PesReaderState {
    public final PesPayloadReader output;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray headerBits = new ParsableBitArray(new byte[64]);
    public boolean hasPendingData;
    public boolean isPayloadStarted;
    public boolean isEndOfStream;

    public PesReaderState(PesPayloadReader output, TimestampAdjuster timestampAdjuster) {
        this.output = output;
        this.timestampAdjuster = timestampAdjuster;
    }
}
