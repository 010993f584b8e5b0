package unnamed;

// A zone's ad config, kept by zone id in ConfigHolder.
public final class AdEntry {
}
