/*
 * Contract for a component that exposes its Intent and can be dismissed.
 */
package unnamed;

import android.content.Intent;

public interface IntentHost {
    void dismiss();

    Intent getIntent();
}
