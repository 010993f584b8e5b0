// Stand-in for a library component refreshed by a posted task.
package unnamed;

public interface DeferredRefresher {
    void refresh();
}
