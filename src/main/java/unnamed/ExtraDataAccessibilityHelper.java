/*
 * Wraps an AccessibilityNodeProviderCompat as a NodeInfoProvider whose extra-data hook is
 * overridden, so requests for extra data get nothing from this class.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExtraDataAccessibilityHelper extends NodeInfoProvider {
    public ExtraDataAccessibilityHelper(AccessibilityNodeProviderCompat helper) {
        super(helper);
    }

    // Adds no extra data.
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    }
}
