package unnamed;

// A zoom applied to an image or a video frame: 1 shows it as laid out (JSON: {"factor": 1.0}).
public final class Scale {
    public final float factor;

    public Scale(float factor) {
        this.factor = factor;
    }

    public void applyTo(android.view.View view) {
        view.setScaleX(factor);
        view.setScaleY(factor);
    }
}
