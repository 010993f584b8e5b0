package ir.tapsell.mediation.billboard.utils.media;

import ir.tapsell.mediation.core.internal.TapsellException;

// The billboard's video playback errors.
public final class Player {
    private Player() {
    }

    // A failure of the media player, with the player's error as its cause.
    public static final class PlaybackException extends TapsellException {
        public PlaybackException(String message, androidx.media3.common.PlaybackException cause) {
            super(message, cause);
        }
    }
}
