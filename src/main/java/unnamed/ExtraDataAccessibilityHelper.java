package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Node info provider over the given helper. Extra-data requests leave the node info untouched.
 */
public final class ExtraDataAccessibilityHelper extends NodeInfoProvider {
    public ExtraDataAccessibilityHelper(VirtualViewHelper helper) {
        super(helper);
    }

    // Adds no extra data.
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    }
}
