// Stand-in for androidx.media3.common.util.Util: the searches and arithmetic helpers the media code calls.
package androidx.media3.common.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;

public final class Util {
    private Util() {
    }

    /**
     * Index of the first element >= value (> value when not inclusive); with stayInBounds the result
     * is at most length - 1.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (++index < array.length && array[index] == value) {
            }
            if (inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /**
     * Index of the last element < value (the first one equal to it when inclusive); with stayInBounds
     * -1 becomes 0.
     */
    public static int binarySearchFloor(LongArray array, long value, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = array.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array.get(mid) < value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (inclusive && high + 1 < array.size() && array.get(high + 1) == value) {
            high++;
        } else if (stayInBounds && high == -1) {
            high = 0;
        }
        return high;
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** value * multiplier / divisor without overflow, rounded as asked and saturated to the long range. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        BigInteger scaled = new BigDecimal(BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).toBigInteger();
        return scaled.max(BigInteger.valueOf(Long.MIN_VALUE)).min(BigInteger.valueOf(Long.MAX_VALUE)).longValue();
    }
}
