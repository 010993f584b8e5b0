package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

// The frame a legacy banner view is attached to.
public final class BannerContainer extends FrameLayout {
    public BannerContainer(Context context) {
        super(context);
    }
}
