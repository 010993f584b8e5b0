/*
 * Bundles what a web view is set up with: a JS bridge, two callbacks and a visibility. Visibility
 * maps its three entries onto the platform View constants.
 */
package unnamed;

import android.view.View;

// How a billboard web view is set up.
public final class WebViewOptions {
    public enum Visibility {
        VISIBLE,
        INVISIBLE,
        GONE;

        /**
         * GONE is the final fallback branch, so any entry other than VISIBLE or INVISIBLE maps to
         * View.GONE.
         */
        public int toViewVisibility() {
            return this == VISIBLE ? View.VISIBLE : this == INVISIBLE ? View.INVISIBLE : View.GONE;
        }
    }

    public final JsBridge jsBridge;
    public final WebViewCallback pageCallback;
    public final WebViewCallback clientCallback;
    public final Visibility visibility;

    public WebViewOptions(JsBridge jsBridge, WebViewCallback pageCallback, WebViewCallback clientCallback, Visibility visibility) {
        this.jsBridge = jsBridge;
        this.pageCallback = pageCallback;
        this.clientCallback = clientCallback;
        this.visibility = visibility;
    }
}
