/*
 * Clips a view to an oval or a rounded rectangle by installing an outline provider and turning on
 * outline clipping.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

// The outline an image is clipped to.
public enum Style {
    PLAIN,
    ROUNDED,
    CIRCLE;

    public void applyTo(View view, float cornerRadiusPx) {
        if (this == PLAIN) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is read from the view's current width and height, so it follows
                // resizes; a non-square CIRCLE view gets an ellipse.
                if (Style.this == CIRCLE) {
                    outline.setOval(0, 0, v.getWidth(), v.getHeight());
                } else {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), cornerRadiusPx);
                }
            }
        });
        view.setClipToOutline(true);
    }
}
