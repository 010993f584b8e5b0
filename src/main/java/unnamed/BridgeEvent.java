package unnamed;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

/**
 * The Flutter event bridge (value, the emitter) with the JSON registry that encodes payloads.
 */
public final class BridgeEvent {
    public final EventEmitter value;
    public final JsonRegistry moshi;

    public BridgeEvent(EventEmitter value, JsonRegistry moshi) {
        this.value = value;
        this.moshi = moshi;
    }
}
