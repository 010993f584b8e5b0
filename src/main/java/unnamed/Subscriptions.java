package unnamed;

// The billboard's name for ListFactory's subscribe, which it inherits.
public abstract class Subscriptions extends ListFactory {
    private Subscriptions() {
    }
}
