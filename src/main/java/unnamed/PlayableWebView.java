package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import kotlin.Unit;

/**
 * A playable ad page: a game the user plays in the page. The page reports its call to action by
 * calling TapsellPlayable.click(), which is the element's click.
 */
public final class PlayableWebView extends WebElement {

    public PlayableWebView(WebViewConfig config, Object url) {
        super(config, (String) url, null);
    }

    @Override
    protected void configure(WebView webView, Context context) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void click() {
                MainThread.post(() -> {
                    if (onClick != null) {
                        onClick(context);
                    }
                    return Unit.INSTANCE;
                });
            }
        }, "TapsellPlayable");
    }
}
