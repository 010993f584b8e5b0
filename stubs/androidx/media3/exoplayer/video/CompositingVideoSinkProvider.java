// Stand-in for media3's CompositingVideoSinkProvider: a is its posted release step; there is no media pipeline here.
package androidx.media3.exoplayer.video;

public class CompositingVideoSinkProvider {
    public static void a(CompositingVideoSinkProvider target) {
    }
}
