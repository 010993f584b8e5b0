/*
 * Shadow operation that bundles child operations so that one draw call runs each of them in list
 * order. The list and matrix are stored by reference, so later changes to either show up in the
 * next draw. Elements must be ShadowCompatOperation, or the cast in the loop fails.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;
import com.google.android.material.shape.ShapePath.ShadowCompatOperation;

import java.util.ArrayList;

public final class DrawableGroup extends ShadowCompatOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer painter, int shadowElevation, Canvas canvas) {
        ArrayList arrayList = this.children;
        // Size is read once, so children appended while drawing are not drawn in this pass.
        int size = arrayList.size();
        int i2 = 0;
        // Children are drawn with the group's own matrix, not the one passed in.
        while (i2 < size) {
            Object obj = arrayList.get(i2);
            i2++;
            ((ShadowCompatOperation) obj).draw(this.matrix, painter, shadowElevation, canvas);
        }
    }
}
