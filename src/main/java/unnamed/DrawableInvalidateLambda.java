package unnamed;

public final class DrawableInvalidateLambda extends xy0 implements zl0 {
    public final int index;
    public final AnimatedDrawable drawable;

    public DrawableInvalidateLambda(AnimatedDrawable drawable, int i) {
        super(0);
        this.index = i;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke() {
        // Both branches invalidate the drawable, so any index gives the same result.
        switch (index) {
            case 0:
                this.drawable.invalidateSelf();
                break;
            default:
                this.drawable.invalidateSelf();
                break;
        }
        return mh2.a;
    }
}
