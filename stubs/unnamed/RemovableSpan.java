// Stand-in for media3's TTML DeleteTextSpan: marks text (such as ruby text) that is cut from a cue.
package unnamed;

public final class RemovableSpan {
}
