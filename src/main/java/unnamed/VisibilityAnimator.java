package unnamed;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

/**
 * Animates a visible fraction (1 shown, 0 hidden) towards the asked visibility, calling onFrame
 * on every step. A new request starts from wherever the running one has got to.
 */
public final class VisibilityAnimator {
    public float fraction = 1f;
    private final Function0 onFrame;
    private ValueAnimator animator;

    public VisibilityAnimator(Function0 onFrame) {
        this.onFrame = onFrame;
    }

    public void animateTo(boolean visible) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = ValueAnimator.ofFloat(this.fraction, visible ? 1f : 0f);
        this.animator.addUpdateListener(animation -> {
            this.fraction = (Float) animation.getAnimatedValue();
            this.onFrame.invoke();
        });
        this.animator.start();
    }
}
