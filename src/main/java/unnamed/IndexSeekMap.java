/*
 * Media3 Seeker that maps playback times to byte positions through two parallel LongArrays of
 * equal length, seeded with time 0 at the given start position. A time lookup takes the last entry
 * at or before the request and pairs it with the next entry when the match is not exact. A
 * position lookup maps back to that entry's time. The bitrate is worked out once in the
 * constructor from the byte span and the duration.
 */
package unnamed;

import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.mp3.Seeker;

import java.math.RoundingMode;

public final class IndexSeekMap implements Seeker {
    public long durationUs;
    public final long dataStart;
    public final LongArray timesUs;
    public final LongArray positionsUs;
    public final int bitrate;

    @Override
    public final long getDataStart() {
        return dataStart;
    }

    @Override
    public final int getBitrate() {
        return bitrate;
    }

    /**
     * True when the timestamp lies less than 100000 us past the last recorded time, and also for
     * any time before it; the arrays start with one entry, so the last index is valid.
     */
    public final boolean isNearLastPoint(long timestampUs) {
        LongArray timesUs = this.timesUs;
        long timestamp = timestampUs - timesUs.get(timesUs.size() - 1);
        return timestamp < 100000;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        LongArray timesUs = this.timesUs;
        int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
        long timeUsAtIndex = timesUs.get(index);
        LongArray positionsUs = this.positionsUs;
        long bytesAtIndex = positionsUs.get(index);
        SeekPoint seekPoint = new SeekPoint(timeUsAtIndex, bytesAtIndex);
        // An exact hit returns the same point twice, and so does a request past the last entry,
        // since there is no later point to pair with.
        if (timeUsAtIndex == timeUs) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        if (index != timesUs.size() - 1) {
            int index2 = index + 1;
            long timeUsAtIndex2 = timesUs.get(index2);
            long bytesAtIndex2 = positionsUs.get(index2);
            SeekPoint seekPoint2 = new SeekPoint(timeUsAtIndex2, bytesAtIndex2);
            return new SeekPoints(seekPoint, seekPoint2);
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        LongArray positionsUs = this.positionsUs;
        int index = Util.binarySearchFloor(positionsUs, position, true, true);
        LongArray timesUs = this.timesUs;
        long timeUsAtIndex = timesUs.get(index);
        return timeUsAtIndex;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public IndexSeekMap(long durationUs, long position, long dataStart) {
        this.durationUs = durationUs;
        this.dataStart = dataStart;
        LongArray longArray = new LongArray();
        this.timesUs = longArray;
        LongArray longArray2 = new LongArray();
        this.positionsUs = longArray2;
        longArray.add(0L);
        longArray2.add(position);
        // An unset duration (-9223372036854775807) leaves the bitrate at -2147483647.
        if (durationUs != -9223372036854775807L) {
            long positionDelta = dataStart - position;
            // Bits per second, rounded half up: 500 bytes over 2000 us give 2000000.
            long scaledBitrate = Util.scaleLargeValue(positionDelta, 8000000L, durationUs, RoundingMode.HALF_UP);
            // A non-positive span, or a result beyond int range, also falls back to -2147483647
            // rather than being truncated.
            if (scaledBitrate <= 0 || scaledBitrate > 2147483647L) {
                this.bitrate = -2147483647;
            } else {
                this.bitrate = (int) scaledBitrate;
            }
        } else {
            this.bitrate = -2147483647;
        }
    }
}
