package unnamed;

import kotlin.jvm.functions.Function0;

// The JavaScript bridge of a billboard web page: what to do when the page closes.
public final class BillboardBridge {
    public final Function0 onClosed;

    public BillboardBridge(Function0 onClosed) {
        this.onClosed = onClosed;
    }
}
