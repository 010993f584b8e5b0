// Stand-in for media3's DefaultAnalyticsCollector: Q is its release of the collector, posted to its handler; there is no media pipeline here.
package androidx.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
    public static void Q(DefaultAnalyticsCollector target) {
    }
}
