// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform bridge: a platform provider over the compat one.
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public class NodeInfoProvider extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat compat;

    public NodeInfoProvider(AccessibilityNodeProviderCompat compat) {
        this.compat = compat;
    }
}
