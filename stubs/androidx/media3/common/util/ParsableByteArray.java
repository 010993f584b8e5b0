// Stand-in for androidx.media3.common.util.ParsableByteArray (only the type is used here).
package androidx.media3.common.util;

public final class ParsableByteArray {
}
