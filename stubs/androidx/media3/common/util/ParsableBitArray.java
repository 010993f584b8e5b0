// Stand-in for androidx.media3.common.util.ParsableBitArray: a byte array read bit by bit.
package androidx.media3.common.util;

public final class ParsableBitArray {
    public byte[] data;

    public ParsableBitArray(byte[] data) {
        this.data = data;
    }
}
