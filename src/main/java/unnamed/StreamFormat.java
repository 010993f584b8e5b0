package unnamed;

/**
 * The format of a stream described by StreamState.
 */
public interface StreamFormat {
}
