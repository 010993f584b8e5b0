package unnamed;

// Receives what a request service answers.
public interface RequestCallback {
}
