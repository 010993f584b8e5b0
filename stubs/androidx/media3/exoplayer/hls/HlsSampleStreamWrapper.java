// Stand-in for media3's HlsSampleStreamWrapper: only its callback interface is used.
package androidx.media3.exoplayer.hls;

public class HlsSampleStreamWrapper {
    public interface Callback {
        void onPrepared();
    }
}
