package unnamed;

import ir.tapsell.mediation.core.internal.TapsellException;

// Loads a billboard web page's script; told when loading fails.
public interface ScriptLoader {
    void reportError(TapsellException error);
}
