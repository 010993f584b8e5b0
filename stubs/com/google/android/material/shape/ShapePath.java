// Stand-in for material's ShapePath: its PathArcOperation (an arc's oval and angles) and ShadowCompatOperation.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.android.material.shadow.ShadowRenderer;

public class ShapePath {
    public static final class PathArcOperation {
        public static final RectF h = new RectF();
        /** left, top, right, bottom, startAngle, sweepAngle. */
        public float b;
        public float c;
        public float d;
        public float e;
        public float f;
        public float g;
    }

    public abstract static class ShadowCompatOperation {
        /** Draws this operation's shadow with the renderer, the elevation and the transform. */
        public abstract void a(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
    }
}
