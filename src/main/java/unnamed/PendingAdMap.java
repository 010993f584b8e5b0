package unnamed;

import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Native ads loaded for Flutter and not shown yet: the show info by billboard ad id. The int is the
 * Kotlin default-arguments mask of the caller.
 */
public final class PendingAdMap {
    public final ConcurrentHashMap<String, BillboardNativeAdShowInfo> ads = new ConcurrentHashMap<>();

    public PendingAdMap(int defaults) {
    }
}
