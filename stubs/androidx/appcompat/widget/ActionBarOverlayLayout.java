// Stand-in for appcompat's ActionBarOverlayLayout: the action bar's top view and its hide-offset animation.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout {
    /** The running top animation, the action bar's top view and the listener that ends it. */
    public ViewPropertyAnimator F;
    public View d;
    public Animator.AnimatorListener G;

    /** haltActionBarHideOffsetAnimations. */
    public void h() {
        if (F != null) {
            F.cancel();
        }
    }
}
