// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform bridge: a platform provider over the compat one.
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

public class NodeInfoProvider extends AccessibilityNodeProvider {
    public final VirtualViewHelper compat;

    public NodeInfoProvider(VirtualViewHelper compat) {
        this.compat = compat;
    }
}
