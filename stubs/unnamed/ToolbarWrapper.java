// Stand-in for appcompat's ToolbarWidgetWrapper: the toolbar it wraps.
package unnamed;

import android.view.View;

public final class ToolbarWrapper {
    public View toolbar;
}
