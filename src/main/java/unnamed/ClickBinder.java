package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

// Makes an ad layout's clickable views report clicks.
public interface ClickBinder {
    void bind(ConstraintLayout layout, ArrayList clickableViews);
}
