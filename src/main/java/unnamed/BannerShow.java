/*
 * Shows a loaded banner of the given type through the mediator when run; when MediatorImpl.require
 * yields null, nothing is shown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerShow implements Function0<Unit> {
    private final int bannerType;
    private final String adId;

    public BannerShow(int bannerType, String adId) {
        this.bannerType = bannerType;
        this.adId = adId;
    }

    @Override
    public Unit invoke() {
        Mediator mediator = MediatorImpl.require("Unable to show " + AdType.BANNER + " ad.", null);
        if (mediator != null) {
            mediator.showBannerAd(adId, bannerType);
        }
        return Unit.INSTANCE;
    }
}
