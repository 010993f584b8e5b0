package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * A billboard web page (mode 0) or a legacy play banner page (mode 1, drawn as a fixed banner
 * without scrolling).
 */
public final class BillboardWebView extends WebElement {
    public final int mode;

    public BillboardWebView(WebViewConfig config, Object url, Object html, int mode) {
        super(config, (String) url, (String) html);
        this.mode = mode;
    }

    @Override
    protected void configure(WebView webView, Context context) {
        webView.getSettings().setJavaScriptEnabled(true);
        if (mode == 1) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setOnTouchListener((view, event) -> event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE);
        }
    }
}
