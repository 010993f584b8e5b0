// Stand-in for androidx.core's AccessibilityNodeProviderCompat.
package androidx.core.view.accessibility;

public class AccessibilityNodeProviderCompat {
}
