package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Lets touches reach a disabled billboard web view's page.
public final class TouchHandler implements View.OnTouchListener {
    private final AdWebView webView;

    public TouchHandler(AdWebView webView, int kind) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return webView.onTouchEvent(event);
    }
}
