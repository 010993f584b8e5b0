package unnamed;

// What a web ad does when clicked: the view and context it was clicked in, and the action itself.
public abstract class ClickAction {
    public final Object view;
    public final Object context;

    protected ClickAction(Object view, Object context) {
        this.view = view;
        this.context = context;
    }

    public abstract void invoke(ClickInfo clickInfo);
}
