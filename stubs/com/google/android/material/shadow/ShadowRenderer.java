// Stand-in for material's ShadowRenderer (default black shadow): paints, colours and corner gradient arrays.
package com.google.android.material.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0f, 0f, .5f, 1f};

    public final Paint cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
    /** Shadow start, middle and end colours: black at alpha 0x44, 0x14 and 0. */
    public final int shadowStartColor = 0x44000000;
    public final int shadowMiddleColor = 0x14000000;
    public final int shadowEndColor = 0;
    public final Path scratch = new Path();
    public final Paint transparentPaint = new Paint();

    public ShadowRenderer() {
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setColor(Color.TRANSPARENT);
    }
}
