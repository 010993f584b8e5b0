package unnamed;

// How long an ad network may take to initialize and to load an ad, in milliseconds.
public final class Timeout {
    public final long initialization;
    public final long load;

    public Timeout(long initialization, long load) {
        this.initialization = initialization;
        this.load = load;
    }
}
