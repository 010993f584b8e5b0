package unnamed;

import java.util.ArrayList;

// The views of a banner ad that react to clicks.
public final class AdViewData {
    public final ArrayList clickableViews = new ArrayList();
}
