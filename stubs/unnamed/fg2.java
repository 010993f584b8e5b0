// Stand-in for media3's TsPayloadReader.TrackIdGenerator, under its shrunk name (only the type is used here).
package unnamed;

public final class fg2 {
}
