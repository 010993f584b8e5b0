package unnamed;

// An ad event waiting to be delivered to a callback.
public final class AdCallbackDispatch {
    public final int kind;
    public final Object target;
    public final Object payload;

    public AdCallbackDispatch(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
