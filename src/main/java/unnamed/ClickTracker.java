package unnamed;

// Tracks ad clicks; nothing in this build reports through it.
public final class ClickTracker {
}
