package unnamed;

// Told about a billboard web page's progress.
public interface WebViewCallback {
    void onPageFinished(String url);

    void onError(String message);
}
