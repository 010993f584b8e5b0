/*
 * Draws the shadow for one arc segment of a Material shape path as a radial gradient centred on
 * the arc's bounding oval. draw reads the arc geometry and fills the ShadowRenderer's shared
 * corner colour and stop arrays. It then builds a RadialGradient on the corner paint and draws a
 * pie slice under the given transform. For a non-negative sweep, the oval grows by the shadow size
 * and the arc's own wedge is clipped out, so the shadow falls outside the shape. A negative sweep
 * keeps the oval and reverses the colours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import com.google.android.material.shadow.ShadowRenderer;
import com.google.android.material.shape.ShapePath.PathArcOperation;
import com.google.android.material.shape.ShapePath.ShadowCompatOperation;

public final class RadialGradientRenderer extends ShadowCompatOperation {
    public final PathArcOperation arcShape;

    public RadialGradientRenderer(PathArcOperation arcShapeState) {
        this.arcShape = arcShapeState;
    }

    @Override
    public final void draw(Matrix transform, ShadowRenderer shadowRenderer, int bounds, Canvas cover) {
        PathArcOperation arcShapeState = this.arcShape;
        float centerAngle = arcShapeState.startAngle;
        float sweepAngle = arcShapeState.sweepAngle;
        RectF layer0 = new RectF(arcShapeState.left, arcShapeState.top, arcShapeState.right, arcShapeState.bottom);
        Paint innerPaint = shadowRenderer.cornerShadowPaint;
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = shadowRenderer.scratch;
        if (negativeSweep) {
            int[] colors = ShadowRenderer.cornerColors;
            colors[0] = 0;
            colors[1] = shadowRenderer.shadowEndColor;
            colors[2] = shadowRenderer.shadowMiddleColor;
            colors[3] = shadowRenderer.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(layer0.centerX(), layer0.centerY());
            path.arcTo(layer0, centerAngle, sweepAngle);
            path.close();
            // Insetting by a negative amount enlarges the oval by bounds on each side. For
            // example, a 100-wide oval with bounds 8 becomes 116 wide.
            float width0 = -bounds;
            layer0.inset(width0, width0);
            int[] colors = ShadowRenderer.cornerColors;
            colors[0] = 0;
            colors[1] = shadowRenderer.shadowStartColor;
            colors[2] = shadowRenderer.shadowMiddleColor;
            colors[3] = shadowRenderer.shadowEndColor;
        }
        float radius = (layer0.width() / 2.0f);
        // A zero or negative radius, from an empty oval, draws nothing, but the shared colour
        // array has already been rewritten.
        if (radius <= 0.0f) {
            return;
        } else {
            // secondStop places the start colour bounds pixels in from the edge. With radius 58
            // and bounds 8 it is 1 - 8/58 ≈ 0.862, and the middle stop falls halfway to 1, about
            // 0.931.
            float secondStop = 1.0f - ((float) bounds) / radius;
            // The renderer's static corner colours and positions are rewritten on every call; stop slots 0 and 3 are
            // not set here.
            float[] positions = ShadowRenderer.cornerPositions;
            positions[1] = secondStop;
            positions[2] = secondStop + ((1.0f - secondStop) / 2.0f);
            RadialGradient gradient = new RadialGradient(layer0.centerX(), layer0.centerY(), radius, ShadowRenderer.cornerColors, positions, Shader.TileMode.CLAMP);
            innerPaint.setShader(gradient);
            // save and restore keep the transform, scale and clip from leaking into later drawing
            // on this canvas.
            cover.save();
            cover.concat(transform);
            // Scaling y by height over width stretches the circular gradient to the oval; for a
            // 116 by 58 oval the factor is 0.5.
            float height = (layer0.height() / layer0.width());
            cover.scale(1.0f, height);
            if (!negativeSweep) {
                // Clipping out the arc's own wedge keeps the shadow from painting over the shape
                // itself.
                cover.clipPath(path, Region.Op.DIFFERENCE);
                cover.drawPath(path, shadowRenderer.transparentPaint);
            }
            cover.drawArc(layer0, centerAngle, sweepAngle, true, innerPaint);
            cover.restore();
        }
    }
}
