package unnamed;

import kotlin.Lazy;

// A web ad's click handling: the action and the lazily made parser of click payloads.
public final class ClickInfoHolder {
    public final ClickAction action;
    public final Lazy parser;

    public ClickInfoHolder(ClickAction action, Lazy parser) {
        this.action = action;
        this.parser = parser;
    }
}
