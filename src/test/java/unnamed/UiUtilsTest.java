/*
 * Checks UiUtils' static helpers under Robolectric, each test feeding hand-built inputs and
 * asserting exact outputs: flag bits, a packed count and fields in an int table, binary search
 * over anchors whose negative positions resolve against a size, text and multimap helpers,
 * orientation from configuration qualifiers, colour attributes read without a theme, and a
 * PendingTask completed from a Play services Status. The one field is the Robolectric application
 * context used by the orientation and attribute tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.compose.runtime.Anchor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** UiUtils' static helpers. */
@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void slotTableRecordsPackFlagsAndCount() {
        // Record 1's words sit at indices 6, 8 and 9 of this ten-int table; index 9 holds the base
        // value 10 that dataOffset adds to.
        int[] table = new int[10];
        table[9] = 10;
        // extra[flags] is the number of set bits in flags, so the loop checks that dataOffset adds
        // one per set bit among bits 28 to 30; flags 5 sets bits 28 and 30 and gives 12.
        int[] extra = {0, 1, 1, 2, 1, 2, 2, 3};
        for (int flags = 0; flags < 8; flags++) {
            table[6] = flags << 28;
            assertEquals(10 + extra[flags], UiUtils.dataOffset(table, 1));
        }
        // 0x54000000 sets bits 30, 28 and 26 and leaves 29 clear, while the low bits carry the
        // count 77.
        table[6] = 0x54000000 | 77;
        assertTrue(UiUtils.hasBit26(table, 1) && UiUtils.hasBit28(table, 1) && UiUtils.hasBit30(table, 1));
        assertFalse(UiUtils.hasBit29(table, 1));
        assertEquals(77, UiUtils.packedCount(table, 1));
        // Setting the count to 5 replaces only the low bits, so the flag bits survive and the word
        // becomes 0x54000005.
        UiUtils.setPackedCount(1, 5, table);
        assertEquals(0x54000005, table[6]);
        // 67108863 is 2^26 - 1, every bit below bit 26, and is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> UiUtils.setPackedCount(1, 67108863, table));
        // Field 3 of record 1 lands at index 8, and a negative value is refused.
        UiUtils.setRecordField3(1, 4, table);
        assertEquals(4, table[8]);
        assertThrows(IllegalStateException.class, () -> UiUtils.setRecordField3(1, -1, table));
    }

    @Test
    public void anchorsAreSearchedByResolvedPosition() {
        // A negative position counts back from the size: with size 10 the -2 anchor resolves to 8,
        // so the resolved positions are 2, 5 and 8 in order.
        ArrayList anchors = new ArrayList(List.of(new Anchor(2), new Anchor(5), new Anchor(-2)));
        // 6 falls between 5 and 8, so the miss returns -(insertion point 2) - 1 = -3, while 8
        // matches the third anchor at index 2.
        assertEquals(-3, UiUtils.binarySearch(anchors, 6, 10));
        assertEquals(2, UiUtils.binarySearch(anchors, 8, 10));
        // findInsertionIndex gives the insertion point on a miss (2 for 6) and the matching index
        // on a hit (1 for 5).
        assertEquals(2, UiUtils.findInsertionIndex(anchors, 6, 10));
        assertEquals(1, UiUtils.findInsertionIndex(anchors, 5, 10));
    }

    @Test
    public void textAndCollectionHelpers() throws Exception {
        // 195 is 'a' (97) plus 'b' (98).
        assertEquals(195, UiUtils.sumOfChars("ab"));
        // ASCII bytes and UTF-8 lead bytes such as 0xC3 count as leading, while 0xBF has the
        // 10xxxxxx continuation pattern and does not.
        assertTrue(UiUtils.isLeadingByte((byte) 'a') && UiUtils.isLeadingByte((byte) 0xC3));
        assertFalse(UiUtils.isLeadingByte((byte) 0xBF));
        StringBuilder sb = new StringBuilder();
        // A null value is written as "null", chars and numbers as their text, and when a transform
        // is given its output is appended instead.
        UiUtils.appendValue(sb, null, null);
        UiUtils.appendValue(sb, 'c', null);
        UiUtils.appendValue(sb, 42, null);
        UiUtils.appendValue(sb, 7, v -> "<" + v + ">");
        assertEquals("nullc42<7>", sb.toString());
        Map map = new HashMap();
        // Values under the same key collect in one list in insertion order.
        UiUtils.addToMultiMap(map, "k", "a");
        UiUtils.addToMultiMap(map, "k", "b");
        assertEquals(Map.of("k", List.of("a", "b")), map);
    }

    @Test
    public void orientation() {
        // isLandscape follows the configuration's orientation, switched here through Robolectric
        // qualifiers.
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(UiUtils.isLandscape(context));
        RuntimeEnvironment.setQualifiers("port");
        assertFalse(UiUtils.isLandscape(context));
    }

    @Test
    public void inlineColorAttributeIsReadWithoutTheme() {
        // The colour is given inline as #ff0000 and no theme is passed, so the value has to come
        // straight from the attribute set.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textColor, "#ff0000").build();
        TypedArray array = UiUtils.obtainAttributes(context.getResources(), null, attrs,
                new int[] {android.R.attr.textColor, android.R.attr.background});
        XmlPullParser parser = (XmlPullParser) attrs;
        assertFalse(UiUtils.hasAttribute(parser, "background"));
        // A six-digit #ff0000 gains full alpha, giving 0xffff0000; background, absent from the
        // set, gives colour 0.
        assertEquals(0xffff0000, UiUtils.getNamedComplexColor(array, parser, null, "textColor", 0).color);
        assertEquals(0, UiUtils.getNamedComplexColor(array, parser, null, "background", 1).color);
    }

    @Test
    public void statusCompletesTheTask() {
        PendingTask ok = new PendingTask(), failed = new PendingTask(), fixable = new PendingTask();
        // A successful status sets the given result "r"; a failing one without a PendingIntent
        // becomes a plain ApiException, checked by exact class, and one with a PendingIntent
        // becomes a ResolvableApiException.
        UiUtils.completeWithStatus(new Status(0, null), "r", ok);
        UiUtils.completeWithStatus(new Status(8, null), "r", failed);
        PendingIntent fix = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        UiUtils.completeWithStatus(new Status(6, fix), "r", fixable);
        assertEquals("r", ok.getResult());
        assertEquals(ApiException.class, failed.getException().getClass());
        assertTrue(fixable.getException() instanceof ResolvableApiException);
    }
}
