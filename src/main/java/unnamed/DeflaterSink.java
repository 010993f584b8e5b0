/*
 * Okio sink that compresses written bytes with a java.util.zip.Deflater and writes the output
 * straight into the segments of a buffered sink's buffer. write feeds one input segment at a time
 * to the deflater and drains it before consuming those bytes. flush drains with SYNC_FLUSH so
 * pending compressed data reaches the downstream sink. close finishes the stream, then ends the
 * deflater and closes the downstream sink.
 */
package unnamed;

import java.util.Objects;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.RealBufferedSink;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

public final class DeflaterSink implements Sink {
    public boolean closed;
    public final RealBufferedSink sink;
    public final Deflater deflater;

    @Override
    public void close() {
        try {
            Deflater deflater2 = this.deflater;
            // Close acts only once; later calls do nothing. Each of the three steps runs even if
            // an earlier one failed. Only the first failure is rethrown, and only after closed is
            // set.
            if (!this.closed) {
                Throwable th = null;
                try {
                    deflater2.finish();
                    deflate(false);
                } catch (Throwable th2) {
                    th = th2;
                }
                try {
                    deflater2.end();
                } catch (Throwable th3) {
                    if (th == null) {
                        th = th3;
                    }
                }
                try {
                    this.sink.close();
                } catch (Throwable th4) {
                    if (th == null) {
                        th = th4;
                    }
                }
                this.closed = true;
                if (th != null) {
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final void deflate(boolean syncFlush) {
        RealBufferedSink bufferedOutput = this.sink;
        Buffer buffer = bufferedOutput.bufferField;
        while (true) {
            // Always asks for the tail segment with room for at least one byte, so the deflater
            // has space to write into.
            Segment segment = buffer.writableSegment$okio(1);
            Deflater deflater2 = this.deflater;
            byte[] bArr = segment.data;
            int i = segment.limit;
            // This is the space left in the segment, whose capacity is 8192 bytes. For example, a
            // limit of 8000 lets the deflater write up to 192 bytes.
            int i2 = 8192 - i;
            int deflate;
            if (syncFlush) {
                deflate = deflater2.deflate(bArr, i, i2, Deflater.SYNC_FLUSH);
            } else {
                deflate = deflater2.deflate(bArr, i, i2);
            }
            // Output is committed by extending limit and the buffer size, then complete segments
            // are pushed downstream. The loop repeats until the deflater produces nothing and
            // needs more input.
            if (deflate > 0) {
                segment.limit += deflate;
                buffer.setSize$okio(buffer.size() + deflate);
                bufferedOutput.emitCompleteSegments();
            } else if (deflater2.needsInput()) {
                // A segment that received no bytes is popped and recycled, so no empty segment is
                // left in the buffer.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
                return;
            }
        }
    }

    @Override
    public void flush() {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.sink.sink.timeout();
    }

    @Override
    public void write(Buffer buffer, long j) {
        // Throws when j is negative or exceeds the source buffer's size.
        Objects.checkFromIndexSize(0L, j, buffer.size());
        while (j > 0) {
            Segment segment = buffer.head;
            // At most one segment's readable bytes go in per pass. For example, j of 10000 with
            // 8192 readable bytes in the head feeds 8192 now and 1808 on the next pass.
            int min = (int) Math.min(j, (long) (segment.limit - segment.pos));
            this.deflater.setInput(segment.data, segment.pos, min);
            // Draining right after setInput means the deflater has consumed the segment data
            // before that segment is recycled below.
            deflate(false);
            long j2 = (long) min;
            buffer.setSize$okio(buffer.size() - j2);
            int i = segment.pos + min;
            segment.pos = i;
            if (i == segment.limit) {
                buffer.head = segment.pop();
                SegmentPool.recycle(segment);
            }
            j -= j2;
        }
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.sink + ')';
    }

    public DeflaterSink(RealBufferedSink bufferedOutput, Deflater deflater2) {
        this.sink = bufferedOutput;
        this.deflater = deflater2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
