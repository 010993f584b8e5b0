package unnamed;

import android.view.View;

// A native ad's view, once it is made.
public final class NativeViewHolder {
    public View view;
}
