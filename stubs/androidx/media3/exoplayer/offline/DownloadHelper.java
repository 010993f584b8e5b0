// Stand-in for media3's DownloadHelper: g is its prepared callback; there is no media pipeline here.
package androidx.media3.exoplayer.offline;

public class DownloadHelper {
    public static void g(DownloadHelper target) {
    }
}
