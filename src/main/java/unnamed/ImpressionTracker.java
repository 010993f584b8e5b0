package unnamed;

// Tracks ad impressions; nothing in this build reports through it.
public final class ImpressionTracker {
}
