/*
 * Wraps a redraw request for an AnimatedDrawable as a no-argument Kotlin function; invoke calls
 * invalidateSelf on the drawable and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawableInvalidateLambda extends Lambda implements Function0 {
    public final int index;
    public final AnimatedDrawable drawable;

    public DrawableInvalidateLambda(AnimatedDrawable drawable, int index) {
        super(0);
        this.index = index;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke() {
        // Both branches call invalidateSelf, so the value of index does not change the effect.
        switch (index) {
            case 0:
                this.drawable.invalidateSelf();
                break;
            default:
                this.drawable.invalidateSelf();
                break;
        }
        return Unit.INSTANCE;
    }
}
