/*
 * Runnable that animates layout.d vertically. When act is 0 it animates d back to translationY 0;
 * any other act moves d up by its own height.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarHideRunnable implements Runnable {
    public final int act;
    public final ActionBarOverlayLayout mIab;

    public ActionBarHideRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.act = i;
        this.mIab = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        int i = this.act;
        ActionBarOverlayLayout layout = this.mIab;
        // Both branches call h() first, then store the new animator in F with G as its listener.
        // Only the target differs: a d height of 56 gives -56.
        switch (i) {
            case 0:
                layout.h();
                layout.F = layout.d.animate().translationY(0.0f).setListener(layout.G);
                return;
            default:
                layout.h();
                layout.F = layout.d.animate().translationY((float) (-layout.d.getHeight())).setListener(layout.G);
                return;
        }
    }
}
