// Stand-in for androidx.core's ViewCompat tooltip call on API 26 and later.
package unnamed;

import android.view.View;

public final class ViewCompatTooltip {
    private ViewCompatTooltip() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
