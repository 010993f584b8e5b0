package unnamed;

/**
 * Passes a shown ad's events on to the app. code is the ad type's click event of AdEventEmitter
 * (0 interstitial, 2 rewarded, 4 native, 7 banner); code + 1 is its impression, 6 the reward.
 */
public final class ShowCallback implements AdShowListener {
    private final Mediator mediator;
    private final String adId;
    private final int code;

    public ShowCallback(Mediator mediator, String adId, int code) {
        this.mediator = mediator;
        this.adId = adId;
        this.code = code;
    }

    @Override
    public void onOpened() {
        ((MediatorImpl) mediator).emit(adId, code + 1);
    }

    @Override
    public void onClicked() {
        ((MediatorImpl) mediator).emit(adId, code);
    }

    @Override
    public void onRewarded() {
        ((MediatorImpl) mediator).emit(adId, 6);
    }

    @Override
    public void onClosed() {
        Logger.INSTANCE.debug("Mediator", "Ad was closed.", new kotlin.Pair<>("adId", adId));
    }

    @Override
    public void onFailed(String message) {
        Logger.INSTANCE.warn("Mediator", "Unable to show ad.", new kotlin.Pair<>("adId", adId),
                new kotlin.Pair<>("Reason", message));
    }
}
