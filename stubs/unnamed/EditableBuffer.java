// Stand-in for the Flutter engine's ListenableEditingState: the editable text an input connection edits.
package unnamed;

import android.text.SpannableStringBuilder;

public class EditableBuffer extends SpannableStringBuilder {
}
