package unnamed;

// Something that raises SDK events.
public interface SourceSpec {
}
