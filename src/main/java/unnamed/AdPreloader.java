package unnamed;

// Preloads ads ahead of a request; nothing in this build uses it.
public final class AdPreloader {
}
