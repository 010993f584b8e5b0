package unnamed;

import android.view.View;

// Swallows long clicks, so no text selection or context menu opens on the page.
public final class LongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
