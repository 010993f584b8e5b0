// Stand-in for media3's TS ElementaryStreamReader (only the type is used here).
package unnamed;

public interface PesPayloadReader {
}
