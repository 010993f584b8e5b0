package unnamed;

/**
 * Adds no behaviour; all handling comes from HandlerBase with the given delegate.
 */
public final class ForwardingHandler extends HandlerBase {
    public ForwardingHandler(HandlerDelegate delegate) {
        super(delegate);
    }
}
