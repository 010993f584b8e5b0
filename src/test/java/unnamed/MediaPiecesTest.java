/*
 * Tests media helpers under Robolectric. One test builds a subtitle from a tree of SubtitleNode
 * elements with style, region and image tables, then checks its sorted event times and the cues
 * shown at one instant. Two seek maps convert between playback time and byte position, using small
 * round numbers so each expected position can be worked out by hand. The last test checks the
 * reset of a decoder output buffer.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.media3.common.text.Cue;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The media pieces. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MediaPiecesTest {
    private static final long UNSET = SubtitleNode.TIME_UNSET;
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Shorthand for an element with no inline style, no style ids and no image.
     */
    private static SubtitleNode node(String tag, long start, long end, String region, SubtitleNode... children) {
        return node(tag, start, end, null, null, region, null, children);
    }

    private static SubtitleNode node(String tag, long start, long end, SubtitleNode.Style style, String[] styleIds,
            String region, String image, SubtitleNode... children) {
        // The element itself gets no text; children are attached one by one after construction.
        SubtitleNode node = new SubtitleNode(tag, null, start, end, style, styleIds, region, image);
        for (SubtitleNode child : children) {
            node.addChild(child);
        }
        return node;
    }

    private static SubtitleNode text(String text) {
        // A text leaf has no tag, unset times and an empty region id.
        return new SubtitleNode(null, text, UNSET, UNSET, null, null, "", null);
    }

    @Test
    public void subtitleGivesSortedEventTimesAndTheCuesShownAtATime() {
        SubtitleNode.Style ruby = new SubtitleNode.Style();
        // Marking the span removed is what drops "(ruby)" from the top cue checked at the end.
        ruby.removed = true;
        SubtitleNode.Style red = new SubtitleNode.Style();
        red.fontColor = Color.RED;
        // Timed elements: a top paragraph from 1000 to 3000, a red bottom paragraph from 2000 to
        // 4000, and a top image from 2500 to 5000. There is also an untimed top image whose id is
        // not in the image table.
        SubtitleNode root = node("body", UNSET, UNSET, "",
                node("p", 1000, 3000, "top", text("  a  "), node("br", UNSET, UNSET, ""),
                        node("span", UNSET, UNSET, ruby, null, "", null, text("(ruby)")), text("  b ")),
                node("p", 2000, 4000, null, new String[] {"red"}, "bottom", null, text("hi")),
                node("div", 2500, 5000, null, null, "top", "img1"),
                node("div", UNSET, UNSET, null, null, "top", "absent"));
        HashMap<String, SubtitleNode.Style> styles = new HashMap<>();
        styles.put("red", red);
        HashMap<String, SubtitleRegion> regions = new HashMap<>();
        // Per the cue checks, a region's first two values become position and line, the fifth is
        // size, the sixth bitmap height, the eighth text size and the ninth vertical type.
        regions.put("top", new SubtitleRegion(0.1f, 0.2f, 0, 1, 0.5f, 0.3f, 1, 0.05f, 2));
        regions.put("bottom", new SubtitleRegion(0.4f, 0.9f, 0, 2, 0.6f, 0.1f, 1, 0.07f, 1));
        HashMap<String, String> images = new HashMap<>();
        images.put("img1", PNG);
        WebvttSubtitle subtitle = new WebvttSubtitle(root, styles, regions, images);

        long[] times = new long[subtitle.eventCount()];
        for (int i = 0; i < times.length; i++) {
            times[i] = subtitle.eventTimeAt(i);
        }
        // These are the six distinct start and end times in ascending order; the untimed element
        // adds none.
        assertArrayEquals(new long[] {1000, 2000, 2500, 3000, 4000, 5000}, times);
        // The result is the first index whose time is strictly later: 0 gives index 0, 1000 gives
        // index 1, and nothing follows 5000, so the result is -1.
        assertEquals(0, subtitle.nextEventIndex(0));
        assertEquals(1, subtitle.nextEventIndex(1000));
        assertEquals(-1, subtitle.nextEventIndex(5000));

        // At 2600 all three timed elements are showing: the first paragraph until 3000, the second
        // until 4000 and the image until 5000.
        List<Cue> cues = subtitle.cuesAt(2600);
        assertEquals(3, cues.size());
        // The image first (the one whose data is absent is left out), then text by region id.
        Cue image = cues.get(0);
        assertNotNull(image.bitmap);
        assertEquals(0.1f, image.position, 0f);
        assertEquals(0.2f, image.line, 0f);
        assertEquals(0.3f, image.bitmapHeight, 0f);
        Cue bottom = cues.get(1);
        assertEquals("hi", bottom.text.toString());
        ForegroundColorSpan[] colour = ((Spanned) bottom.text).getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(Color.RED, colour[0].getForegroundColor());
        assertEquals(0.9f, bottom.line, 0f);
        assertEquals(0.07f, bottom.textSize, 0f);
        // Ruby text cut, spaces collapsed and trimmed around the line break.
        Cue top = cues.get(2);
        // "  a  " and "  b " lose their padding, and the br becomes a newline.
        assertEquals("a\nb", top.text.toString());
        assertEquals(0.5f, top.size, 0f);
        assertEquals(2, top.verticalType);
    }

    @Test
    public void indexSeekMapMapsTimesAndPositionsBothWays() {
        // 500 bytes over 2000 us.
        IndexSeekMap map = new IndexSeekMap(2000, 100, 600);
        // 500 bytes over 2000 us is 500 * 8 * 1000000 / 2000 = 2000000 bits per second.
        assertEquals(2_000_000, map.getBitrate());
        // A second point at 1000 us and byte 350 follows the start point at 0 us and byte 100 that
        // the checks below show.
        map.timesUs.add(1000);
        map.positionsUs.add(350);

        // 500 us lies between the two points, so first is the point before it and second the point
        // after it.
        SeekPoints between = map.getSeekPoints(500);
        assertEquals(0, between.first.timeUs);
        assertEquals(100, between.first.position);
        assertEquals(1000, between.second.timeUs);
        assertEquals(350, between.second.position);
        // An exact hit returns the same point on both sides; past the last point, at 1800, the
        // second side stays on that last point.
        SeekPoints exact = map.getSeekPoints(1000);
        assertEquals(350, exact.first.position);
        assertEquals(350, exact.second.position);
        assertEquals(350, map.getSeekPoints(1800).second.position);
        // getTimeUs gives the time of the last point at or below the byte. 349 is below 350, so
        // the time is 0; 351 is past it, so the time is 1000.
        assertEquals(0, map.getTimeUs(349));
        assertEquals(1000, map.getTimeUs(351));
        // Near means within 100000 us after the last point's 1000 us, with the bound itself
        // excluded.
        assertTrue(map.isNearLastPoint(1000 + 99_999));
        assertFalse(map.isNearLastPoint(1000 + 100_000));
    }

    @Test
    public void indexSeekMapLeavesTheBitrateUnsetWithoutADurationOrData() {
        // With this duration, or with the empty byte range 600 to 600, the same sentinel bitrate
        // comes back.
        assertEquals(-2147483647, new IndexSeekMap(-9223372036854775807L, 100, 600).getBitrate());
        assertEquals(-2147483647, new IndexSeekMap(2000, 600, 600).getBitrate());
    }

    @Test
    public void proportionalSeekMapEstimatesThePositionAndKeepsItInThePayload() {
        // 2 s at 48 kHz over bytes 1000 to 101000.
        ProportionalSeekMap map = new ProportionalSeekMap(new PageSeeker(new StreamInfoReader(48000), 1000, 101000, 96000));
        // 96000 samples at 48000 Hz is 2 s, and the payload spans 100000 bytes.
        assertEquals(2_000_000, map.getDurationUs());
        SeekPoints half = map.getSeekPoints(1_000_000);
        assertEquals(1_000_000, half.first.timeUs);
        // Half the payload, less the 30000-byte margin.
        assertEquals(1000 + 50000 - 30000, half.first.position);
        assertEquals(half.first, half.second);
        // 100000 us is one twentieth of the payload, or 5000 bytes; less the margin, that falls
        // before the start, so it is clamped to byte 1000.
        assertEquals(1000, map.getSeekPoints(100_000).first.position);
        // A time past the 2 s duration is clamped to the last payload byte, one before the
        // exclusive end of 101000.
        assertEquals(100999, map.getSeekPoints(5_000_000).first.position);
    }

    @Test
    public void clearingAnOutputBufferResetsItsTimeAndSkipState() {
        DecoderOutputBuffer buffer = new DecoderOutputBuffer() {
            @Override
            public void release() {
            }
        };
        buffer.flags = 4;
        buffer.timeUs = 77;
        buffer.skippedOutputBufferCount = 2;
        buffer.shouldBeSkipped = true;
        // clear must reset all four fields: the flags as well as the time and skip state.
        buffer.clear();
        assertEquals(0, buffer.flags);
        assertEquals(0, buffer.timeUs);
        assertEquals(0, buffer.skippedOutputBufferCount);
        assertFalse(buffer.shouldBeSkipped);
    }
}
