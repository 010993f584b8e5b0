/*
 * Exposes a caller-supplied EditableBuffer as the text that an input method edits through the
 * standard connection.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public final class EditableInputConnection extends BaseInputConnection {

    public final EditableBuffer editable;

    public EditableInputConnection(View targetView, EditableBuffer editable) {
        // true marks this as a full editor, so the base class works on the Editable returned
        // below.
        super(targetView, true);
        this.editable = editable;
    }

    @Override
    public Editable getEditable() {
        return editable;
    }

}
