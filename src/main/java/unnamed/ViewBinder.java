package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

// Fills a banner's layout with the ad's data.
public interface ViewBinder {
    void bind(ConstraintLayout container, Object adData);
}
