package unnamed;

public final class DelegatingListener implements Listener {
    public final Extras extra;
    public final Listener delegate;

    public DelegatingListener(Listener listener, Extras extras) {
        super();
        this.extra = extras;
        // Unwraps one level. Since every instance unwraps, delegate is never itself a
        // DelegatingListener.
        this.delegate = listener instanceof DelegatingListener ? ((DelegatingListener) listener).delegate : listener;
    }
}
