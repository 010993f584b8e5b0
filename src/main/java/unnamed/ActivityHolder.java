package unnamed;

import ir.tapsell.mediation.ad.AdFillInfo;

/**
 * Holds one of the mediator's stores (value: the AdRegistry or the ConsentManager) together with
 * the activity supervisor (registry) that the work on it needs.
 */
public final class ActivityHolder {
    public final Object value;
    public final Object registry;

    public ActivityHolder(Object value, Object registry) {
        this.value = value;
        this.registry = registry;
    }

    // Runs a show of a filled ad on the main thread; an unknown ad id fails the request there.
    public void request(String adId, ShowRequest request) {
        AdFillInfo fill = ((AdRegistry) value).getFill(adId);
        if (fill == null) {
            MainThread.post(new MultiCaseLambda(request, 13));
        } else {
            MainThread.post(request);
        }
    }
}
