// Stand-in for androidx.constraintlayout's ConstraintLayout: a container whose children are placed
// by a ConstraintSet (applied as frame gravity, margins and sizes).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }
}
