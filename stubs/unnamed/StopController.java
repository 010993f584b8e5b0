// Stand-in for a library component that a deferred task stops.
package unnamed;

public interface StopController {
    void stop();
}
