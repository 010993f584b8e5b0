package unnamed;

import android.view.View;

// A billboard button whose title shows a countdown.
public final class BillboardState {
    public final String title;
    public final View view;

    public BillboardState(String title, View view) {
        this.title = title;
        this.view = view;
    }
}
