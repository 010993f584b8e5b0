// Stand-in for androidx.media3's ExoPlayer: a plain player with no decoder. prepare() fetches the media
// item and reads its duration from the MP4 header; playing advances the position with the main looper's
// clock, delivers each position message as its position is passed, and ends (or loops) at the duration.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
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
        private final Handler handler = new Handler(Looper.getMainLooper());
        public MediaItem mediaItem;
        public float volume = 1f;
        public int repeatMode = REPEAT_MODE_OFF;
        public boolean playWhenReady;
        public int state = STATE_IDLE;
        public final List<PlayerMessage> messages = new ArrayList<>();
        // C.TIME_UNSET until the media is read.
        private long duration = -9223372036854775807L;
        private long position;
        // The clock's time when playback last started, -1 while not playing.
        private long playingSince = -1;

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
            String uri = mediaItem.uri;
            new Thread(() -> {
                try (InputStream in = new URL(uri).openStream()) {
                    long read = mp4DurationMs(new DataInputStream(in), Long.MAX_VALUE);
                    handler.post(() -> {
                        if (state == STATE_BUFFERING) {
                            duration = read;
                            setState(STATE_READY);
                            update();
                        }
                    });
                } catch (IOException e) {
                    // A read failure reaches onPlayerError but leaves the state at BUFFERING here,
                    // while ExoPlayer also calls onPlayerErrorChanged and moves to STATE_IDLE.
                    handler.post(() -> {
                        for (Listener listener : new ArrayList<>(listeners)) {
                            listener.onPlayerError(new PlaybackException("Media could not be read: " + uri, e));
                        }
                    });
                }
            }, "media-fetch").start();
        }

        // The duration that the movie header (moov/mvhd) of an MP4 stream gives, in milliseconds.
        private static long mp4DurationMs(DataInputStream in, long length) throws IOException {
            while (length >= 8) {
                long size = in.readInt() & 0xFFFFFFFFL;
                String type = new String(in.readNBytes(4), "ISO-8859-1");
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = length;
                }
                if (type.equals("moov")) {
                    return mp4DurationMs(in, size - header);
                }
                if (type.equals("mvhd")) {
                    int version = in.readUnsignedByte();
                    in.skipNBytes(version == 1 ? 19 : 11);
                    long timescale = in.readInt() & 0xFFFFFFFFL;
                    long units = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return units * 1000 / timescale;
                }
                in.skipNBytes(size - header);
                length -= size;
            }
            throw new IOException("No MP4 movie header was found");
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            // Listeners are told even when the value did not change, while ExoPlayer notifies only
            // a change.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
            update();
        }

        @Override
        public void setVolume(float volume) {
            // Only stored, since nothing is played, while ExoPlayer applies it to the audio output
            // and calls onVolumeChanged.
            this.volume = volume;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            // No onRepeatModeChanged is sent, and only REPEAT_MODE_ALL loops, so REPEAT_MODE_ONE
            // ends here where ExoPlayer would replay the item.
            this.repeatMode = repeatMode;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public long getCurrentPosition() {
            return playingSince < 0 ? position : Math.min(duration, position + SystemClock.uptimeMillis() - playingSince);
        }

        @Override
        public PlayerMessage createMessage(PlayerMessage.Target target) {
            PlayerMessage message = new PlayerMessage(target, this::update);
            messages.add(message);
            return message;
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(this);
            listeners.clear();
            messages.clear();
            state = STATE_IDLE;
            playingSince = -1;
        }

        // Plays while ready and asked to: the sent messages and the end are timed from the position.
        private void update() {
            position = getCurrentPosition();
            handler.removeCallbacksAndMessages(this);
            playingSince = playWhenReady && state == STATE_READY ? SystemClock.uptimeMillis() : -1;
            if (playingSince < 0) {
                return;
            }
            for (PlayerMessage message : messages) {
                if (message.sent && message.positionMs >= position) {
                    // Delivery runs on the main looper here, while ExoPlayer delivers on its
                    // playback thread unless a looper is set.
                    handler.postAtTime(() -> deliver(message), this, playingSince + message.positionMs - position);
                }
            }
            handler.postAtTime(() -> {
                position = repeatMode == REPEAT_MODE_ALL ? 0 : duration;
                playingSince = -1;
                if (repeatMode == REPEAT_MODE_ALL) {
                    update();
                } else {
                    setState(STATE_ENDED);
                }
            }, this, playingSince + duration - position);
        }

        private void deliver(PlayerMessage message) {
            if (message.deleteAfterDelivery) {
                messages.remove(message);
            }
            message.target.handleMessage(0, null);
        }

        private void setState(int newState) {
            state = newState;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStateChanged(newState);
            }
        }
    }
}
