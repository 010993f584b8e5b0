package unnamed;

import androidx.media3.common.Player;

/**
 * A video's playback state. The first four are the player's states (getRef is the player's value);
 * READY is refined into READY_PLAYING and READY_PAUSED by whether playback should run, and those
 * two have no player value (-1).
 */
public enum PlaybackState {
    IDLE(Player.STATE_IDLE),
    BUFFERING(Player.STATE_BUFFERING),
    READY(Player.STATE_READY),
    ENDED(Player.STATE_ENDED),
    READY_PLAYING(-1),
    READY_PAUSED(-1);

    private final int ref;

    PlaybackState(int ref) {
        this.ref = ref;
    }

    public int getRef() {
        return ref;
    }
}
