package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

// A banner ad: its controller, and its container once it is laid out.
public final class BannerAdView {
    public ConstraintLayout adContainer;
    private final AdViewController controller;

    public BannerAdView(AdViewController controller) {
        this.controller = controller;
    }

    public AdViewController getController() {
        return controller;
    }
}
