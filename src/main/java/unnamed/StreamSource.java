package unnamed;

/**
 * Where a stream described by StreamState comes from.
 */
public interface StreamSource {
}
