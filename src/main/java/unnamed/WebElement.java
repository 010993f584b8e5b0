/*
 * A billboard element that shows web content in a WebView. createView sets up the WebView client,
 * lets the subclass configure the view, then loads the HTML or the URL. appear only stores the
 * appear callback. The element actually appears when both that callback and a finished page load
 * are present and the element is ACTIVE, whichever of the two arrives last. Navigation from the
 * page is cancelled and counts as a click, and a main-frame load error is reported as a show
 * failure.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.tapsell.mediation.core.internal.TapsellException;

/**
 * A web page element: it loads its HTML, or else its URL, and appears once the page has loaded.
 * A link the page opens is the element's click; a main page that fails to load is a show failure.
 */
public abstract class WebElement extends ViewElement {
    public final String url;
    public final String html;
    /**
     * Held from appear until the page has loaded; it is cleared once used so the element appears
     * only once.
     */
    private FlutterCallbackTask appearCallback;
    /**
     * Set by the first finished page load and never reset.
     */
    private boolean loaded;

    protected WebElement(WebViewConfig config, String url, String html) {
        super(ElementType.WEBVIEW, config.id, config.adId, config.size, config.position, config.visibility, config.appearTrigger,
                config.disappearTrigger, config.mandatory, config.onClick, config.children);
        this.url = url;
        this.html = html;
    }

    // Lets a subclass set up the page (JavaScript, bridges) before it loads.
    protected abstract void configure(WebView webView, Context context);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View createView(Context context) {
        WebView webView = new WebView(context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (onClick != null) {
                    // Every navigation the page starts is cancelled by returning true, whether or
                    // not there is a click handler, so the page itself never navigates away.
                    onClick(context);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                loaded = true;
                // A load can finish before or after appear is called; checking here and in appear
                // covers both orders.
                appearIfLoaded(context);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; a failing image or script is ignored.
                if (request.isForMainFrame()) {
                    onShowFailed(new TapsellException("Webview page failed to load: " + error.getDescription()));
                }
            }
        });
        // Runs before loading, so settings such as JavaScript are in place when the page starts.
        configure(webView, context);
        if (html != null) {
            // With inline HTML, url serves only as the base for relative links; with no HTML, url
            // itself is loaded.
            webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void appear(Context context, FlutterCallbackTask callback) {
        appearCallback = callback;
        appearIfLoaded(context);
    }

    private void appearIfLoaded(Context context) {
        FlutterCallbackTask callback = appearCallback;
        // If the element is not ACTIVE, the callback is kept and the element does not appear until
        // a later load or appear call finds it active.
        if (loaded && callback != null && lifecycle == LifecycleState.ACTIVE) {
            appearCallback = null;
            super.appear(context, callback);
        }
    }

    @Override
    public void release() {
        // Destroying the WebView stops its page and frees its resources; nothing happens when no
        // WebView was created.
        if (view instanceof WebView) {
            ((WebView) view).destroy();
        }
    }
}
