package unnamed;

// A banner's laid-out container and the binder of its clickable views; both null until laid out.
public final class LayoutHolder {
    public Object layout;
    public Object clickBinder;
}
