// Stand-in for media3's DefaultAudioSink: c is its audio track release step; there is no media pipeline here.
package androidx.media3.exoplayer.audio;

public class DefaultAudioSink {
    public static void c(DefaultAudioSink target) {
    }
}
