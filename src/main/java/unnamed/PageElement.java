package unnamed;

import java.util.List;

/**
 * One page of an ad: its elements drawn over its background colour, the trigger that moves on to
 * the next page, the one that dismisses the ad, and the layout shown while the ad is paused.
 */
public final class PageElement {
    public final String id;
    public final String adId;
    public final List<BillboardElement> elements;
    public final int backgroundColor;
    public final TriggerTime nextTrigger;
    public final PauseLayoutElement pauseLayout;
    public final TriggerTime dismissTrigger;

    public PageElement(String id, String adId, List<BillboardElement> elements, int backgroundColor,
                       TriggerTime nextTrigger, PauseLayoutElement pauseLayout, TriggerTime dismissTrigger) {
        this.id = id;
        this.adId = adId;
        this.elements = elements;
        this.backgroundColor = backgroundColor;
        this.nextTrigger = nextTrigger;
        this.pauseLayout = pauseLayout;
        this.dismissTrigger = dismissTrigger;
    }
}
