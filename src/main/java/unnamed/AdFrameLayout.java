package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

// The frame an ad is shown in; emptied when the ad goes.
public final class AdFrameLayout extends FrameLayout {
    public AdFrameLayout(Context context) {
        super(context);
    }
}
