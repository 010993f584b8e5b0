package unnamed;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

/**
 * The Flutter event bridge (the emitter) with the JSON registry that encodes payloads.
 */
public final class BridgeEvent {
    public final EventEmitter emitter;
    public final JsonRegistry moshi;

    public BridgeEvent(EventEmitter emitter, JsonRegistry moshi) {
        this.emitter = emitter;
        this.moshi = moshi;
    }
}
