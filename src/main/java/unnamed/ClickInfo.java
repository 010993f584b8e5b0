package unnamed;

/**
 * What clicking an element does (the OnClick base): OnClick$External opens a URL, OnClick$Internal
 * runs an in-ad action. JSON names the kind in "kind".
 */
public abstract class ClickInfo {
    public final ClickType kind;

    protected ClickInfo(ClickType kind) {
        this.kind = kind;
    }
}
