/*
 * Receives a zone's waterfall once it has loaded.
 */
package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

public interface WaterfallCallback {
    void onLoaded(Waterfall waterfall);
}
