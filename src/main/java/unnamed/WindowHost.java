/*
 * Interface for something that owns a window and can accept a Window.Callback and a title.
 */
package unnamed;

import android.view.Window;

public interface WindowHost {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
