package unnamed;

// A click on an ad: the ad and the tag of the element clicked (null when not an element's click).
public final class AdClickEvent {
    public final String adId;
    public final String elementTag;

    public AdClickEvent(String adId, String elementTag) {
        this.adId = adId;
        this.elementTag = elementTag;
    }
}
