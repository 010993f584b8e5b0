// Stand-in for media3's TtmlNode: one node of a timed-text document (an element such as p, span, br or
// div, or a text run) with its timing, style, region and children.
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class SubtitleNode {
    /** A node in the anonymous region lays out in its parent's region. */
    public static final String ANONYMOUS_REGION_ID = "";
    /** An unset start or end time (media3's C.TIME_UNSET). */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final String tag;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final Style style;
    public final String[] styleIds;
    public final String regionId;
    public final String imageId;
    private final List<SubtitleNode> children = new ArrayList<>();
    // Text offsets of this node's output per region, from the last collectText pass.
    private final HashMap<String, Integer> nodeStartsByRegion = new HashMap<>();
    private final HashMap<String, Integer> nodeEndsByRegion = new HashMap<>();

    /** A text node has a null tag and non-null text; an element has a tag and null text. */
    public SubtitleNode(String tag, String text, long startTimeUs, long endTimeUs, Style style, String[] styleIds,
            String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.style = style;
        this.styleIds = styleIds;
        this.regionId = Assertions.checkNotNull(regionId);
        this.imageId = imageId;
    }

    public void addChild(SubtitleNode child) {
        children.add(child);
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == TIME_UNSET || startTimeUs <= timeUs) && (endTimeUs == TIME_UNSET || timeUs < endTimeUs);
    }

    /** Adds the set start and end times of every p node, its descendants and every image div. */
    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isPNode = "p".equals(tag);
        if (descendsPNode || isPNode || ("div".equals(tag) && imageId != null)) {
            if (startTimeUs != TIME_UNSET) {
                out.add(startTimeUs);
            }
            if (endTimeUs != TIME_UNSET) {
                out.add(endTimeUs);
            }
        }
        for (SubtitleNode child : children) {
            child.collectEventTimes(out, descendsPNode || isPNode);
        }
    }

    /** Adds a (region id, image id) pair for every image div active at timeUs. */
    public void collectImages(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        String resolvedRegionId = resolveRegion(inheritedRegion);
        if (isActive(timeUs) && "div".equals(tag) && imageId != null) {
            out.add(new Pair<>(resolvedRegionId, imageId));
            return;
        }
        for (SubtitleNode child : children) {
            child.collectImages(timeUs, resolvedRegionId, out);
        }
    }

    /**
     * Appends the text active at timeUs to one cue builder per region: text runs and br inside a p,
     * a line end after each p. Metadata is skipped.
     */
    public void collectText(long timeUs, boolean descendsPNode, String inheritedRegion, Map<String, Cue.Builder> out) {
        nodeStartsByRegion.clear();
        nodeEndsByRegion.clear();
        if ("metadata".equals(tag)) {
            return;
        }
        String resolvedRegionId = resolveRegion(inheritedRegion);
        if (text != null && descendsPNode) {
            regionText(resolvedRegionId, out).append(text);
        } else if ("br".equals(tag) && descendsPNode) {
            regionText(resolvedRegionId, out).append('\n');
        } else if (isActive(timeUs)) {
            for (Map.Entry<String, Cue.Builder> entry : out.entrySet()) {
                nodeStartsByRegion.put(entry.getKey(), entry.getValue().getText().length());
            }
            boolean isPNode = "p".equals(tag);
            for (SubtitleNode child : children) {
                child.collectText(timeUs, descendsPNode || isPNode, resolvedRegionId, out);
            }
            if (isPNode) {
                endParagraph(regionText(resolvedRegionId, out));
            }
            for (Map.Entry<String, Cue.Builder> entry : out.entrySet()) {
                nodeEndsByRegion.put(entry.getKey(), entry.getValue().getText().length());
            }
        }
    }

    /** Puts each active node's resolved style as spans over the text it wrote in collectText. */
    public void applyStyles(long timeUs, Map<String, Style> globalStyles, Map<String, SubtitleRegion> regions,
            String inheritedRegion, Map<String, Cue.Builder> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String resolvedRegionId = resolveRegion(inheritedRegion);
        Style resolved = resolveStyle(globalStyles);
        for (Map.Entry<String, Integer> entry : nodeEndsByRegion.entrySet()) {
            Integer start = nodeStartsByRegion.get(entry.getKey());
            int from = start == null ? 0 : start;
            if (from != entry.getValue() && resolved != null) {
                Assertions.checkNotNull(regions.get(resolvedRegionId));
                resolved.applyTo((SpannableStringBuilder) out.get(entry.getKey()).getText(), from, entry.getValue());
            }
        }
        for (SubtitleNode child : children) {
            child.applyStyles(timeUs, globalStyles, regions, resolvedRegionId, out);
        }
    }

    private String resolveRegion(String inheritedRegion) {
        return ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
    }

    // The inline style with the referenced global styles chained in; null when there is none.
    private Style resolveStyle(Map<String, Style> globalStyles) {
        if (styleIds == null) {
            return style;
        }
        Style resolved = style != null ? style : new Style();
        for (String id : styleIds) {
            resolved.chain(globalStyles.get(id));
        }
        return resolved;
    }

    private static SpannableStringBuilder regionText(String regionId, Map<String, Cue.Builder> out) {
        Cue.Builder builder = out.get(regionId);
        if (builder == null) {
            builder = new Cue.Builder().setText(new SpannableStringBuilder());
            out.put(regionId, builder);
        }
        return (SpannableStringBuilder) builder.getText();
    }

    // A line end follows a paragraph that has non-space text since the last one.
    private static void endParagraph(SpannableStringBuilder builder) {
        int position = builder.length() - 1;
        while (position >= 0 && builder.charAt(position) == ' ') {
            position--;
        }
        if (position >= 0 && builder.charAt(position) != '\n') {
            builder.append('\n');
        }
    }

    /** Text style of a node; null fields are unset and take the value of chained styles. */
    public static final class Style {
        public Boolean bold;
        public Boolean italic;
        public Boolean underline;
        public Boolean linethrough;
        public Integer fontColor;
        public Integer backgroundColor;
        public String fontFamily;
        /** Text cut from the cue, such as ruby text. */
        public Boolean removed;

        /** Fills the unset fields from other; returns this. */
        public Style chain(Style other) {
            if (other != null) {
                bold = bold != null ? bold : other.bold;
                italic = italic != null ? italic : other.italic;
                underline = underline != null ? underline : other.underline;
                linethrough = linethrough != null ? linethrough : other.linethrough;
                fontColor = fontColor != null ? fontColor : other.fontColor;
                backgroundColor = backgroundColor != null ? backgroundColor : other.backgroundColor;
                fontFamily = fontFamily != null ? fontFamily : other.fontFamily;
                removed = removed != null ? removed : other.removed;
            }
            return this;
        }

        void applyTo(SpannableStringBuilder text, int start, int end) {
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (bold != null || italic != null) {
                int typeface = (Boolean.TRUE.equals(bold) ? Typeface.BOLD : 0) | (Boolean.TRUE.equals(italic) ? Typeface.ITALIC : 0);
                text.setSpan(new StyleSpan(typeface), start, end, flags);
            }
            if (Boolean.TRUE.equals(linethrough)) {
                text.setSpan(new StrikethroughSpan(), start, end, flags);
            }
            if (Boolean.TRUE.equals(underline)) {
                text.setSpan(new UnderlineSpan(), start, end, flags);
            }
            if (fontColor != null) {
                text.setSpan(new ForegroundColorSpan(fontColor), start, end, flags);
            }
            if (backgroundColor != null) {
                text.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flags);
            }
            if (fontFamily != null) {
                text.setSpan(new TypefaceSpan(fontFamily), start, end, flags);
            }
            if (Boolean.TRUE.equals(removed)) {
                text.setSpan(new RemovableSpan(), start, end, flags);
            }
        }
    }
}
