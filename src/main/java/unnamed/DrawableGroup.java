package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawableGroup extends ny1 {
    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void a(Matrix matrix, by1 painter, int i, Canvas canvas) {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        int i2 = 0;
        // Children are drawn with the group's own matrix, not the one passed in.
        while (i2 < size) {
            Object obj = arrayList.get(i2);
            i2++;
            ((ny1) obj).a(this.matrix, painter, i, canvas);
        }
    }
}
