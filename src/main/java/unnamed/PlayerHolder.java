package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * A video element's player, its listeners, its playback state and the signal of its VideoEvents,
 * which onStateUpdated derives from the state changes.
 */
public final class PlayerHolder {
    public final ExoPlayer player;
    public final PlayerListeners listeners = new PlayerListeners();
    public final Signal events = new Signal();
    public PlaybackState state = PlaybackState.IDLE;
    private PlaybackState reportedState = PlaybackState.IDLE;
    private boolean started;

    public PlayerHolder(ExoPlayer player) {
        this.player = player;
        player.addListener(new PlayerStateListener(this));
    }

    public static void addPositionTrigger(ExoPlayer player, PositionTrigger trigger) {
        player.createMessage((type, payload) -> trigger.callback.invoke())
                .setPosition(trigger.position.toMillis())
                .setDeleteAfterDelivery(true)
                .send();
    }

    // The first play is STARTED and later ones RESUMED; a pause after playing is PAUSED; the end is COMPLETED.
    public static void onStateUpdated(PlayerHolder holder) {
        PlaybackState state = holder.state;
        if (state == holder.reportedState) {
            return;
        }
        holder.reportedState = state;
        VideoEvent event = null;
        if (state == PlaybackState.READY_PLAYING) {
            event = holder.started ? VideoEvent.RESUMED : VideoEvent.STARTED;
            holder.started = true;
        } else if (state == PlaybackState.READY_PAUSED && holder.started) {
            event = VideoEvent.PAUSED;
        } else if (state == PlaybackState.ENDED) {
            event = VideoEvent.COMPLETED;
        }
        if (event != null) {
            holder.events.emit(event);
        }
    }
}
