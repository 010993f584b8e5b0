// Stand-in for androidx.constraintlayout's ConstraintSet: per-view size and parent-side connections,
// applied to a ConstraintLayout's children. Only connections to the parent are supported.
package androidx.constraintlayout.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int MATCH_CONSTRAINT = 0;
    public static final int WRAP_CONTENT = -2;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;

    private static final class Constraint {
        int width = WRAP_CONTENT;
        int height = WRAP_CONTENT;
        // Margin per side (LEFT..BOTTOM); null when the side is not connected.
        final Integer[] margins = new Integer[5];
    }

    private final Map<Integer, Constraint> constraints = new LinkedHashMap<>();

    private Constraint get(int viewId) {
        Constraint constraint = constraints.get(viewId);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(viewId, constraint);
        }
        return constraint;
    }

    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Unlike the real ConstraintSet, which throws when a child has no id, this stub skips
            // such children, and it copies only width and height rather than each child's
            // constraints.
            if (child.getId() != View.NO_ID) {
                Constraint constraint = get(child.getId());
                if (child.getLayoutParams() != null) {
                    constraint.width = child.getLayoutParams().width;
                    constraint.height = child.getLayoutParams().height;
                }
            }
        }
    }

    public void constrainWidth(int viewId, int width) {
        get(viewId).width = width;
    }

    public void constrainHeight(int viewId, int height) {
        get(viewId).height = height;
    }

    public void connect(int startId, int startSide, int endId, int endSide, int margin) {
        // The real class connects to sibling views and to other sides; this stub throws
        // UnsupportedOperationException for anything but a same-side link to the parent.
        if (endId != PARENT_ID || startSide != endSide || startSide < LEFT || startSide > BOTTOM) {
            throw new UnsupportedOperationException("Only same-side connections to the parent are supported");
        }
        get(startId).margins[startSide] = margin;
    }

    // A side pair connected on both ends is centred; MATCH_CONSTRAINT then fills between them.
    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = constraints.get(child.getId());
            if (constraint == null) {
                continue;
            }
            boolean left = constraint.margins[LEFT] != null, right = constraint.margins[RIGHT] != null;
            boolean top = constraint.margins[TOP] != null, bottom = constraint.margins[BOTTOM] != null;
            int width = constraint.width == MATCH_CONSTRAINT ? (left && right ? ViewGroup.LayoutParams.MATCH_PARENT : WRAP_CONTENT) : constraint.width;
            int height = constraint.height == MATCH_CONSTRAINT ? (top && bottom ? ViewGroup.LayoutParams.MATCH_PARENT : WRAP_CONTENT) : constraint.height;
            int gravity = (left && right ? Gravity.CENTER_HORIZONTAL : right ? Gravity.RIGHT : Gravity.LEFT)
                    | (top && bottom ? Gravity.CENTER_VERTICAL : bottom ? Gravity.BOTTOM : Gravity.TOP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
            params.setMargins(left ? constraint.margins[LEFT] : 0, top ? constraint.margins[TOP] : 0,
                    right ? constraint.margins[RIGHT] : 0, bottom ? constraint.margins[BOTTOM] : 0);
            child.setLayoutParams(params);
        }
    }
}
