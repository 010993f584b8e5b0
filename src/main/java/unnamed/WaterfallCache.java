package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

import java.util.concurrent.ConcurrentHashMap;

// The latest waterfall of each zone, by zone id.
public final class WaterfallCache extends ConcurrentHashMap<String, Waterfall> {
}
