// Stand-in for androidx.media3's PlaybackException: a playback failure with its message and cause.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
