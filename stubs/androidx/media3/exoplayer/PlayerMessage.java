// Stand-in for androidx.media3's PlayerMessage: a target to call when playback reaches a position.
package androidx.media3.exoplayer;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object message);
    }

    public final Target target;
    private final Runnable onSend;
    public long positionMs;
    public boolean deleteAfterDelivery = true;
    public boolean sent;

    PlayerMessage(Target target, Runnable onSend) {
        this.target = target;
        this.onSend = onSend;
    }

    public PlayerMessage setPosition(long positionMs) {
        this.positionMs = positionMs;
        return this;
    }

    public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
        this.deleteAfterDelivery = deleteAfterDelivery;
        return this;
    }

    /**
     * A second send() just runs the update again here, while media3 throws IllegalStateException.
     */
    public PlayerMessage send() {
        sent = true;
        onSend.run();
        return this;
    }
}
