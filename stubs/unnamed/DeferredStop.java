// Stand-in for a library task that stops its controller later.
package unnamed;

public final class DeferredStop {
    public final StopController controller;

    public DeferredStop(StopController controller) {
        this.controller = controller;
    }
}
