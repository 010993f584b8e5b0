/*
 * Checks DeflaterSink against a real Inflater. A flush must make everything written so far
 * inflatable. Close must write the end of the stream and end the Deflater. A failure from the
 * wrapped sink's close must reach the caller once, and a second close must not reach that sink
 * again.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.ForwardingSink;
import okio.RealBufferedSink;
import org.junit.Test;

/** DeflaterSink. */
public class DeflaterSinkTest {
    /**
     * Feeds all of data to the inflater and inflates until size bytes exist or it asks for more
     * input, then returns just the n bytes made. Size is only a cap. Reusing one Inflater across
     * calls lets the second chunk continue the first chunk's stream.
     */
    private static byte[] inflate(byte[] data, Inflater inflater, int size) throws Exception {
        inflater.setInput(data);
        byte[] out = new byte[size];
        int n = 0;
        while (n < size && !inflater.needsInput()) {
            n += inflater.inflate(out, n, size - n);
        }
        return Arrays.copyOf(out, n);
    }

    @Test
    public void flushMakesWrittenBytesDecodableAndCloseFinishesTheStream() throws Exception {
        // More than two 8 KiB segments, so writes and output cross segment boundaries.
        byte[] text = new byte[20000];
        for (int i = 0; i < text.length; i++) {
            // Each 1000-byte run shifts the ten letters up by i / 1000, so i = 15003 gives 'd' +
            // 15 = 's'.
            text[i] = (byte) ("abcdefghij".charAt(i % 10) + i / 1000);
        }
        Buffer out = new Buffer();
        DeflaterSink sink = new DeflaterSink(new RealBufferedSink(out), new Deflater());
        Buffer source = new Buffer().write(text);
        sink.write(source, 15000);
        assertEquals(5000, source.size());
        // Until flushed, the deflater may hold back compressed output, so inflating before this
        // could recover fewer than 15000 bytes.
        sink.flush();
        Inflater inflater = new Inflater();
        // readByteArray drains out, so the next read sees only what was written after this flush.
        assertArrayEquals(Arrays.copyOf(text, 15000), inflate(out.readByteArray(), inflater, 20000));

        sink.write(source, 5000);
        sink.close();
        assertArrayEquals(Arrays.copyOfRange(text, 15000, 20000), inflate(out.readByteArray(), inflater, 20000));
        // finished() is true only once the stream's final block arrives, and close is what writes
        // it.
        assertTrue(inflater.finished());
    }

    @Test
    public void writingMoreThanTheBufferHoldsFails() {
        DeflaterSink sink = new DeflaterSink(new RealBufferedSink(new Buffer()), new Deflater());
        assertThrows(IndexOutOfBoundsException.class, () -> sink.write(new Buffer().writeUtf8("ab"), 3));
    }

    @Test
    public void closeRethrowsTheSinksFailureOnceAndEndsTheDeflater() {
        IOException failure = new IOException("disk gone");
        Buffer out = new Buffer();
        int[] closes = {0};
        ForwardingSink failing = new ForwardingSink(out) {
            @Override
            public void close() throws IOException {
                closes[0]++;
                throw failure;
            }
        };
        Deflater deflater = new Deflater();
        DeflaterSink sink = new DeflaterSink(new RealBufferedSink(failing), deflater);
        assertSame(failure, assertThrows(IOException.class, sink::close));
        // The finished stream still reached the sink before its close failed.
        assertTrue(out.size() > 0);
        // An ended Deflater throws NullPointerException, which shows close ended it even though
        // the sink failed.
        assertThrows(NullPointerException.class, () -> deflater.deflate(new byte[8]));
        // A second close must return quietly and, per the count below, not close the sink again.
        sink.close();
        assertEquals(1, closes[0]);
    }
}
