// Stand-in for androidx.media3's ExoPlayer: a plain player host with no decoder. It keeps what it is
// given (media, listeners, volume, position messages) and reports state changes made through it.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {
    void setMediaItem(MediaItem mediaItem);

    void prepare();

    PlayerMessage createMessage(PlayerMessage.Target target);

    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new PlainPlayer();
        }
    }

    final class PlainPlayer implements ExoPlayer {
        private final List<Listener> listeners = new ArrayList<>();
        public MediaItem mediaItem;
        public float volume = 1f;
        public int repeatMode = REPEAT_MODE_OFF;
        public boolean playWhenReady;
        public int state = STATE_IDLE;
        public final List<PlayerMessage> messages = new ArrayList<>();

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public void prepare() {
            setState(STATE_BUFFERING);
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayWhenReadyChanged(playWhenReady, 1);
            }
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        // Nothing is decoded, so the duration stays unknown (C.TIME_UNSET).
        @Override
        public long getDuration() {
            return -9223372036854775807L;
        }

        @Override
        public long getCurrentPosition() {
            return 0L;
        }

        @Override
        public PlayerMessage createMessage(PlayerMessage.Target target) {
            PlayerMessage message = new PlayerMessage(target);
            messages.add(message);
            return message;
        }

        @Override
        public void release() {
            listeners.clear();
            messages.clear();
            state = STATE_IDLE;
        }

        private void setState(int newState) {
            state = newState;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStateChanged(newState);
            }
        }
    }
}
