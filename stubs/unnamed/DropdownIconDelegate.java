// Stand-in for Material's DropdownMenuEndIconDelegate: the end icon follows the dropdown's popup.
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public final View endIconView;
    public boolean popupShowing;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteView, View endIconView) {
        this.autoCompleteView = autoCompleteView;
        this.endIconView = endIconView;
    }

    // The icon shows as checked while the popup is open.
    public void updateEndIcon(boolean showing) {
        endIconView.setActivated(showing);
    }
}
