package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewMatrixUtils {

    public static final ThreadLocal rectCache = new ThreadLocal<>();
    public static final ThreadLocal matrixCache = new ThreadLocal<>();

    /**
     * Fills destMatrix so it maps points in the descendant's coordinates into the ancestor's.
     * Recursing first applies outer offsets before inner ones.
     */
    public static void mapDescendantToAncestor(TextInputLayout ancestor, View descendant, Matrix destMatrix) {
        ViewParent parent = descendant.getParent();

        // Walk up until the ancestor (or a non-view parent) is reached.
        if (parent instanceof View && parent != ancestor) {
            View parentView = (View) parent;
            // Get the offset from parent to the ancestor
            mapDescendantToAncestor(ancestor, parentView, destMatrix);

            // Translate for the parent's scroll offsets
            destMatrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        // Translate to descendant view's start point.
        destMatrix.preTranslate(descendant.getLeft(), descendant.getTop());

        // Finally copy any view transformations.
        if (!descendant.getMatrix().isIdentity()) {
            destMatrix.preConcat(descendant.getMatrix());
        }
    }
}
