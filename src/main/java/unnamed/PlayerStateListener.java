/*
 * Turns media player callbacks into updates on a shared PlayerHolder: it stores the current
 * playback state and fans each event out to the matching listener lists in PlayerHolder.listeners.
 * Play-when-ready changes set a paused or playing ready state. Raw playback state changes are
 * mapped to PlaybackState, arm quartile triggers once the player is ready, and release the player
 * after completion listeners run on ENDED. Errors, video size changes and first-frame events are
 * passed to their own listener lists.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import ir.tapsell.mediation.core.internal.TapsellException;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerStateListener implements Player.Listener {
    public final PlayerHolder playerHolder;

    /**
     * The holder is shared state: listeners read and overwrite its state field, so it must be the
     * same holder the player reports for.
     */
    public PlayerStateListener(PlayerHolder playerHolder) {
        this.playerHolder = playerHolder;
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Playing or paused refines READY; onPlaybackStateChanged keeps this finer state when it
        // later reports plain READY.
        this.playerHolder.state = playWhenReady ? PlaybackState.READY_PLAYING : PlaybackState.READY_PAUSED;
        ArrayList stateListeners = this.playerHolder.listeners.stateListeners;
        // The size is read once before the loop, so listeners added while it runs are not called
        // during this event.
        int size = stateListeners.size();
        for (int i = 0; i < size; i++) {
            Function1 it = (Function1) stateListeners.get(i);
            it.invoke(this.playerHolder.state);
        }

        // Called after the state listeners, so onStateUpdated sees the new state.
        PlayerHolder.onStateUpdated(this.playerHolder);
    }

    public void onPlaybackStateChanged(int state) {
        try {
            PlayerListeners listeners = this.playerHolder.listeners;
            ExoPlayer player = this.playerHolder.player;

            // Map the player's raw state to the matching playback state.
            PlaybackState parsedState = null;
            for (PlaybackState candidate : PlaybackState.values()) {
                if (candidate.getRef() == state) {
                    parsedState = candidate;
                    break;
                }
            }
            // A raw value that matches no PlaybackState ref is rejected with an exception.
            if (parsedState == null) {
                throw new TapsellException("Invalid player playback state reference was received: " + state);
            }

            if (parsedState == PlaybackState.READY) {
                // Triggers sit at 25, 50 and 75 percent of the duration using long division. For
                // example, 20000 ms gives 5000, 10000 and 15000 ms, handled by QuartileCallback
                // indexes 0, 1 and 2.
                long duration = player.getDuration();
                PlayerHolder.addPositionTrigger(player, new PositionTrigger(CoreHolder.fromMillis(duration / 4L), new QuartileCallback(this.playerHolder, 0)));
                PlayerHolder.addPositionTrigger(player, new PositionTrigger(CoreHolder.fromMillis(duration / 2L), new QuartileCallback(this.playerHolder, 1)));
                PlayerHolder.addPositionTrigger(player, new PositionTrigger(CoreHolder.fromMillis(3L * duration / 4L), new QuartileCallback(this.playerHolder, 2)));
            }

            // If play-when-ready already set READY_PAUSED or READY_PLAYING, plain READY would lose
            // that detail, so the state is kept, state listeners are skipped and only
            // onStateUpdated runs.
            if (parsedState == PlaybackState.READY) {
                PlaybackState current = this.playerHolder.state;
                if (current == PlaybackState.READY_PAUSED || current == PlaybackState.READY_PLAYING) {
                    PlayerHolder.onStateUpdated(this.playerHolder);
                    return;
                }
            }

            this.playerHolder.state = parsedState;
            ArrayList stateListeners = listeners.stateListeners;
            int size = stateListeners.size();
            for (int i = 0; i < size; i++) {
                Function1 it = (Function1) stateListeners.get(i);
                it.invoke(this.playerHolder.state);
            }

            // Completion listeners run before release, while the player is still usable, and the
            // player is released only after they return.
            if (this.playerHolder.state == PlaybackState.ENDED) {
                ArrayList completionListeners = listeners.completionListeners;
                int completionSize = completionListeners.size();
                for (int i = 0; i < completionSize; i++) {
                    Function0 it = (Function0) completionListeners.get(i);
                    it.invoke();
                }

                player.release();
            }

            PlayerHolder.onStateUpdated(this.playerHolder);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged so it leaves this
            // callback without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public void onPlayerError(PlaybackException error) {
        ArrayList errorListeners = this.playerHolder.listeners.errorListeners;
        int size = errorListeners.size();
        for (int i = 0; i < size; i++) {
            Function1 it = (Function1) errorListeners.get(i);
            // Each error listener receives its own wrapper exception, with the media exception
            // kept as its cause.
            it.invoke(new ir.tapsell.mediation.billboard.utils.media.Player.PlaybackException("Exception was received in video playback", error));
        }

    }

    public void onVideoSizeChanged(VideoSize videoSize) {
        ArrayList videoSizeListeners = this.playerHolder.listeners.videoSizeListeners;
        int size = videoSizeListeners.size();
        for (int i = 0; i < size; i++) {
            Function1 it = (Function1) videoSizeListeners.get(i);
            // The raw media VideoSize is passed through without conversion.
            it.invoke(videoSize);
        }

    }

    public void onRenderedFirstFrame() {
        ArrayList firstFrameListeners = this.playerHolder.listeners.firstFrameListeners;
        int size = firstFrameListeners.size();
        for (int i = 0; i < size; i++) {
            Function0 it = (Function0) firstFrameListeners.get(i);
            it.invoke();
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
