package unnamed;

// What a banner needs to fill its layout: the binder, the ad's data, the layout holder and the
// clickable views.
public final class AdViewController {
    public final ViewBinder viewBinder;
    public final Object adData;
    public final LayoutHolder holder;
    public final AdViewData viewData;

    public AdViewController(ViewBinder viewBinder, Object adData, LayoutHolder holder, AdViewData viewData) {
        this.viewBinder = viewBinder;
        this.adData = adData;
        this.holder = holder;
        this.viewData = viewData;
    }
}
