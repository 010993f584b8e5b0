package unnamed;

// Shows billboard ads for a result callback.
public final class ActionHolder {
    public final AdHolder holder;
    public final Registry registry;

    public ActionHolder(AdHolder holder, Registry registry) {
        this.holder = holder;
        this.registry = registry;
    }
}
