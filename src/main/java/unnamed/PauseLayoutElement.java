package unnamed;

import android.graphics.drawable.GradientDrawable;

import java.util.List;

// Drawn over a page while its ad is paused: a gradient background and its own elements.
public final class PauseLayoutElement {
    public final List<Integer> colors;
    public final List<Float> stops;
    public final float opacity;
    public final List<BillboardElement> elements;

    public PauseLayoutElement(List<Integer> colors, List<Float> stops, float opacity, List<BillboardElement> elements) {
        this.colors = colors;
        this.stops = stops;
        this.opacity = opacity;
        this.elements = elements;
    }

    // One colour fills the background; two or more make a top-to-bottom gradient at the given stops.
    public GradientDrawable createBackground() {
        GradientDrawable background = new GradientDrawable();
        int[] argb = new int[colors.size() == 1 ? 2 : colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = colors.get(Math.min(i, colors.size() - 1));
        }
        if (stops != null && stops.size() == argb.length) {
            float[] offsets = new float[argb.length];
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] = stops.get(i);
            }
            background.setColors(argb, offsets);
        } else {
            background.setColors(argb);
        }
        background.setAlpha(Math.round(opacity * 255));
        return background;
    }
}
