package unnamed;

// Logs ad shows; nothing in this build uses it.
public final class ShowLogger {
}
