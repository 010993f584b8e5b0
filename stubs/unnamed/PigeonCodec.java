// Stand-in for the workmanager plugin's Pigeon codec. The in-process messenger carries the values
// themselves, so there is nothing to encode.
package unnamed;

public final class PigeonCodec {
}
