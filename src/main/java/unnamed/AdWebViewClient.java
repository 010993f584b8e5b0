/*
 * WebView client that forwards page finishes and main-frame load errors to two optional callbacks;
 * when a callback is null, its event is dropped.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Reports a billboard page's load to its callbacks; a failed main page counts as an error.
public final class AdWebViewClient extends WebViewClient {
    private final AdWebView webView;
    private final WebViewCallback clientCallback;
    private final WebViewCallback pageCallback;

    public AdWebViewClient(AdWebView webView, WebViewCallback clientCallback, WebViewCallback pageCallback) {
        this.webView = webView;
        this.clientCallback = clientCallback;
        this.pageCallback = pageCallback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Finishes from any other web view that uses this client are ignored.
        if (view == webView && pageCallback != null) {
            pageCallback.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for sub-resources such as images are ignored, so only a failed main page reaches
        // the callback.
        if (request.isForMainFrame() && clientCallback != null) {
            // valueOf turns a null description into the text "null".
            clientCallback.onError(String.valueOf(error.getDescription()));
        }
    }
}
