package unnamed;

// The mediator's queue of ad requests waiting for the SDK to start.
public final class AdRequestQueue {
}
