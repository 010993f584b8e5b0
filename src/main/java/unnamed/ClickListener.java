package unnamed;

import android.view.View;

// Clicks on a billboard web view itself do nothing; the page handles its own.
public final class ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
