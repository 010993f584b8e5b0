// Stand-in for material's ShapePath: its PathArcOperation (an arc's oval and angles) and ShadowCompatOperation.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public class ShapePath {
    public static final class PathArcOperation {
        public float left;
        public float top;
        public float right;
        public float bottom;
        public float startAngle;
        public float sweepAngle;
    }

    public abstract static class ShadowCompatOperation {
        /** Draws this operation's shadow with the renderer, the elevation and the transform. */
        public abstract void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
    }
}
