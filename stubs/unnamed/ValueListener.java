// Stand-in for a library listener wrapper: the callback a held value is delivered to.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueListener {
    public final Function1 callback;

    public ValueListener(Function1 callback) {
        this.callback = callback;
    }
}
