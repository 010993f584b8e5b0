package unnamed;

// A shown native ad's events, sent to the app as AdEventEmitter 4 (click) and 5 (impression).
public final class NativeAdCallbacks implements AdCallbacks {
    private final MediatorImpl mediator;
    private final String adId;

    public NativeAdCallbacks(MediatorImpl mediator, String adId) {
        this.mediator = mediator;
        this.adId = adId;
    }

    @Override
    public void notifyClick() {
        mediator.emit(adId, 4);
    }

    @Override
    public void notifyImpression() {
        mediator.emit(adId, 5);
    }
}
