package unnamed;

// Shows billboard ads for a request handler.
public final class Presenter {
    public final AdHolder holder;
    public final Registry registry;

    public Presenter(AdHolder holder, Registry registry) {
        this.holder = holder;
        this.registry = registry;
    }
}
